/*
 * Checks that getData reads the parameters of the request bound to the current thread.
 */
package com.calbedor.project.openweb;

import static org.assertj.core.api.Assertions.assertThat;

import com.calbedor.project.model.ObjectData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class BaseControllerTest {

    @AfterEach
    void unbind() {
        // Unbinding the mock request keeps it from leaking into later tests run on the same
        // thread.
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void getDataHoldsTheCurrentRequestParameters() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("name", "伊利");
        request.addParameter("type", "1", "4");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));

        ObjectData data = new BaseController().getData();

        // Two parameter names give two map entries, and the single-valued one is a plain String.
        assertThat(data).containsEntry("name", "伊利").hasSize(2);
        // The two-valued parameter comes back as a String[].
        assertThat((String[]) data.get("type")).containsExactly("1", "4");
    }
}
