/*
 * Shared constants for the application: paging defaults, blank and zero defaults, attribute keys
 * for the logged-in user and captchas, device-type codes and a default error message. Nested enums
 * wrap related codes: query time windows, yes/no flags in int, string and boolean form, and file
 * extensions. Status takes its values from the COMMONS_ constants declared later in the class. Two
 * static helpers check yes/no strings and substitute defaults for null values.
 */
package com.calbedor.project.constant;

/**
 * 定义一些全局变量
 */
public final class Global {

    public static final String BLANK_STR                    = "";

    public static final long LONG_DEFAULT_VALUE             = 0L;

    public static final int USER_IS_ADMIN                   = 1;

    public static final int USER_IS_NOT_ADMIN               = 0;

    public static final String ADMIN_USERNAME               = "dev";

    /**
     * String and Integer forms of the same page-size default; change both together so they stay
     * equal at 15.
     */
    public static final String DEFAULT_PAGE_SIZE            = "15";

    public static final Integer DEFAULT_PAGE_SIZE_INTEGER   = 15;

    public static final String DEFAULT_START_PAGE           = "1";

    public static final Integer DEFAULT_START_PAGE_INTEGER  = 1;

    /**
     * Same value as CURR_WEB_LOGIN_USER, so both constants name one and the same key.
     */
    public static final String CURR_LOGIN_USER              = "loginUser";

    public static final String CURR_WEB_LOGIN_USER          = "loginUser";

    public static final String SESSION_CAPTCHA_KEY_ON_LOGIN = "loginCaptcha";

    public static final String REGISTER_CAPTCHA             = "registerCaptcha";

    public enum TimeRangeEnum {

        /**
         * 查询时，用于表示一天以内
         */
        ONE_DAY("1d", "查询时，用于表示一天以内"),

        /**
         * 查询时，用于表示一周以内
         */
        ONE_WEEK("1w", "查询时，用于表示一周以内"),

        /**
         * 查询时，用于表示一月以内
         */
        ONE_MONTH("1m", "查询时，用于表示一月以内"),;

        private String value;

        private String desc;

        public String getValue() {
            return value;
        }

        /**
         * Overloads rather than overrides Object.equals and compares the short code:
         * ONE_WEEK.equals("1w") is true, and a null argument gives false.
         */
        public boolean equals(String timeRange) {
            return value.equals(timeRange);
        }

        TimeRangeEnum(final String value, final String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    public enum Status {
        /**
         * Built from the COMMONS_ constants, so TRUE carries 1, "1" and true, and FALSE carries 0,
         * "0" and false; the Integer constants unbox into the int field.
         */
        TRUE(COMMONS_OK, COMMONS_STR_OK, true, "标识 是"), FALSE(COMMONS_NOT_OK, COMMONS_STR_NOT_OK, false, "标识 否");

        private int     intValue;

        private String  stringValue;

        private boolean booleanValue;

        private String  desc;

        public int getIntValue() {
            return intValue;
        }

        public String getStringValue() {
            return stringValue;
        }

        public boolean isBooleanValue() {
            return booleanValue;
        }

        public boolean equals(String status) {
            return stringValue.equals(status);
        }

        public boolean equals(Boolean status) {
            // The null check comes first because status == booleanValue unboxes status and would
            // throw on null.
            return ((status != null) && (status == booleanValue));
        }

        public boolean equals(Integer status) {
            // Same guard for Integer: TRUE.equals(Integer.valueOf(1)) is true, and a null Integer
            // returns false instead of throwing on unboxing.
            return ((status != null) && (intValue == status));
        }

        Status(final int intValue, final String stringValue, final boolean booleanValue, final String desc) {
            this.intValue = intValue;
            this.stringValue = stringValue;
            this.booleanValue = booleanValue;
            this.desc = desc;
        }
    }

    public static final int USER_DEVICE_TYPE_PC                 = 0;                  // 校验来自 pc 的登录

    public static final int USER_DEVICE_TYPE_MOBILE             = 1;                  // 校验来自 手机 的登录

    public static final int USER_DEVICE_TYPE_TABLE              = 2;                  // 校验来自 平板 的登录

    public static final String DEFAULT_TIME                     = "5";

    public static final String DEFAULT_TEMP_DIR                 = "temporary";        // 临时文件夹

    public static final String DEFAULT_ERROR_MESSAGE            = "系统错误,请联系管理员";

    public static final int INT_DEFAULT_VALUE                   = 0;

    public static final Integer COMMONS_OK                      = 1;                  // 整型，是

    public static final Integer COMMONS_NOT_OK                  = 0;                  // 整型，否

    public static final String COMMONS_STR_OK                   = "1";                // 字符串型，是

    public static final String COMMONS_STR_NOT_OK               = "0";

    /**
     * True only for exactly "1" or "0". A null, "", " 1" or "true" all give false, because the
     * constants are the receivers of equals.
     */
    public static boolean isStringOkOrNot(String val) {
        return (COMMONS_STR_OK.equals(val) || COMMONS_STR_NOT_OK.equals(val));
    }

    /**
     * Returns def when t is null, else t itself: defIfNull(null, 15) gives 15 and defIfNull(20,
     * 15) gives 20. The def argument may itself be null.
     */
    public static <T> T defIfNull(T t, T def) {
        if (t == null) {
            return def;
        }
        return t;
    }

    public enum FileExtendedName {
        /**
         * 压缩文件
         */
        ZIP(".zip"),

        /**
         * Word 2007版本文件扩展名
         */
        WORD2007(".DOCX"),

        /**
         * Excel 2007版本文件扩展名
         */
        EXCEL2007(".XLSX"),;

        /**
         * Includes the leading dot, so a base name plus this value gives a full file name, such as
         * "report" + ".XLSX".
         */
        private final String extendedNameWithDot;

        FileExtendedName(String extendedNameWithDot) {
            this.extendedNameWithDot = extendedNameWithDot;
        }

        public String getExtendedNameWithDot() {
            return extendedNameWithDot;
        }
    }

}
