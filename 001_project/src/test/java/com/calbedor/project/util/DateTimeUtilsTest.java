/*
 * Checks that DateTimeUtils.getTimeStr gives correct text when four threads call it at once,
 * comparing each result with a SimpleDateFormat owned by the calling thread.
 */
package com.calbedor.project.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class DateTimeUtilsTest {

    @Test
    void sharedFormattersGiveTheRightTextToSeveralThreadsAtOnce() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Boolean>> results = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            // Thread t starts t times 500 days after the epoch, e.g. thread 2 at day 1000, and
            // steps through 20,000 hours, so neighbouring ranges overlap.
            long start = t * 500L * 86_400_000L;
            results.add(pool.submit(() -> {
                SimpleDateFormat own = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (int i = 0; i < 20_000; i++) {
                    Date date = new Date(start + i * 3_600_000L);
                    if (!own.format(date).equals(DateTimeUtils.getTimeStr(date))) {
                        return false;
                    }
                }
                return true;
            }));
        }
        // shutdown lets the submitted tasks finish; get() waits for each and rethrows any
        // exception it raised.
        pool.shutdown();
        for (Future<Boolean> result : results) {
            assertThat(result.get()).isTrue();
        }
    }
}
