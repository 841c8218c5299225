/*
 * Reads the classpath resource city.txt through Spring's injected ResourceLoader and returns its
 * lines in file order as a list.
 */
package com.calbedor.project.file;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Component;

@Component
public class FileReaderResource {
    @Autowired
    ResourceLoader resourceLoader;

    public ArrayList<String> ReaderFile() throws IOException {
        Resource resource = resourceLoader.getResource("classpath:city.txt");
        InputStream is = resource.getInputStream();
        // No charset is given, so the bytes are decoded with the platform default charset.
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String data = null;
        ArrayList<String> arrayList = new ArrayList<>();
        // readLine strips line terminators; an empty file yields an empty list.
        while ((data = br.readLine()) != null) {
            arrayList.add(data);
        }
        // Closing the BufferedReader also closes the wrapped reader and stream.
        br.close();
        isr.close();
        is.close();
        return arrayList;
    }
}
