/*
 * Lists the status codes and messages returned to callers, grouped by numeric range. General
 * results sit at 200 and 300 to 306, HTTP-style errors run from 400 to 503, and captcha failures
 * use 601 to 604. Per-service failures fall in bands of hundreds from 1000 through 1504. Each
 * constant pairs a Chinese message with an Integer code, read through getMessage and getCode.
 */
package com.calbedor.project.constant;

public enum OpenStatusCode {
    /**
     * 通用返回code
     */
    STATUSCODE_SUCCESS("访问成功", 200),
    /**
     * The 3xx values in this group are failure codes and carry no HTTP redirect meaning.
     */
    STATUSCODE_FAILED("访问失败", 300),
    STATUSCODE_FAILED_BADINPUT_PARAM("访问失败，参数不合法", 301),
    STATUSCODE_FAILED_NOT_LOGIN("访问失败，用户未登录", 302),
    STATUSCODE_FAILED_ERROR_APPKEY("访问失败，APPKEY没有登录", 303),
    STATUSCODE_FAILED_NOT_RIGHT("访问失败，用户无权限", 304),

    /**
     * HTTP请求返回code
     */
    STATUSCODE_HTTP_400("当前请求参数不合法", 400),
    STATUSCODE_HTTP_403("资源不可用", 403),
    STATUSCODE_HTTP_404("找不到访问的资源", 404),
    STATUSCODE_HTTP_405("GET或者POST的请求方式出错", 405),
    STATUSCODE_HTTP_500("服务器请求出错", 500),
    STATUSCODE_THROWABLE("服务器请求出错", 501),
    STATUSCODE_FLOOD_EXCEPTION("访问超过限制", 502),
    STATUSCODE_TIMEOUT_EXCEPTION("接口请求超时", 503),

    /**
     * 代码错误返回code
     */
    STATUSCODE_FAILED_LIST_NULL_POINTER("访问失败，请联系管理员", 304),
    STATUSCODE_FAILED_NUMBER_FORMAT_ERROR("访问失败，数字转换异常", 305),
    STATUSCODE_FAILED_ADMIN_ERROR("访问失败，没有权限", 306),

    /**
     * 验证码
     */
    STATUSCODE_FAILED_SMS_CODE_NULL("访问失败，短信验证码为空", 601),
    STATUSCODE_FAILED_SMS_CODE_ERROR("访问失败，短信验证码不正确", 602),
    STATUSCODE_FAILED_IMG_CODE_NULL("访问失败，图片验证码为空", 603),
    STATUSCODE_FAILED_IMG_CODE_ERROR("访问失败，图片验证码不正确", 604),

    /**
     * APPKEY服务返回code
     */
    STATUSCODE_FAILED_APP_ERROR("访问失败，获取应用异常", 1000),
    /**
     * Codes 1000 to 1002 share one message, so callers that need to tell them apart must use the
     * code.
     */
    STATUSCODE_FAILED_APP_SAVE_ERROR("访问失败，获取应用异常", 1001),
    STATUSCODE_FAILED_APP_FOUND_ERROR("访问失败，获取应用异常", 1002),
    STATUSCODE_FAILED_APP_NOT_FOUND("访问失败，应用不存在", 1003),
    STATUSCODE_FAILED_APP_DELETED("访问失败，应用不存在", 1004),
    STATUSCODE_FAILED_APP_STOP("访问失败，应用不存在", 1005),
    STATUSCODE_FAILED_APP_SUB_FIELD_ERROR("访问失败，查询提交字段出现异常", 1010),
    STATUSCODE_FAILED_APP_SUB_FIELD_NULL("访问失败，查询提交字段为空", 1011),
    STATUSCODE_FAILED_APP_TITLE_NOT_FOUND("访问失败，主题字段不存在", 1012),
    STATUSCODE_FAILED_APP_FLOW_ERROR("访问失败，元数据保存工作流配置错误", 1100),

    /**
     * 文档服务返回code
     */
    STATUSCODE_FAILED_DOC_ERROR("访问失败，获取文档异常", 1200),
    STATUSCODE_FAILED_DOC_SAVE_ERROR("访问失败，获取文档异常", 1201),
    STATUSCODE_FAILED_DOC_FOUND_ERROR("访问失败，获取文档异常", 1202),
    STATUSCODE_FAILED_DOC_FOUND_NOT_FOUND("访问失败，文档不存在", 1203),
    STATUSCODE_FAILED_DOC_DELETED("访问失败，文档不存在", 1204),
    STATUSCODE_FAILED_DOC_STOP("访问失败，文档不存在", 1205),

    /**
     * 评论服务返回code
     */
    STATUSCODE_FAILED_COMMENT_ERROR("访问失败，评论异常", 1300),
    STATUSCODE_FAILED_COMMENT_SAVE_ERROR("访问失败，保存评论异常", 1301),
    STATUSCODE_FAILED_COMMENT_FOUND_ERROR("访问失败，获取评论异常", 1302),
    STATUSCODE_FAILED_COMMENT_FOUND_NOT_FOUND("访问失败，评论不存在", 1303),

    /**
     * 附件服务返回code
     */
    STATUSCODE_FAILED_FILE_ERROR("访问失败，附件异常", 1400),
    STATUSCODE_FAILED_FILE_SAVE_ERROR("访问失败，保存附件异常", 1401),
    STATUSCODE_FAILED_FILE_FOUND_ERROR("访问失败，获取附件异常", 1402),
    STATUSCODE_FAILED_FILE_FOUND_NOT_FOUND("访问失败，附件不存在", 1403),
    STATUSCODE_FAILED_FILE_DELETED("访问失败，附件不存在", 1404),
    STATUSCODE_FAILED_FILE_USED("访问失败，附件已被使用", 1405),

    /**
     * 问卷服务返回code
     */
    STATUSCODE_FAILED_QUESTION_ERROR("访问失败，问卷异常", 1500),
    STATUSCODE_FAILED_QUESTION_SAVE_ERROR("访问失败，保存问卷异常", 1501),
    STATUSCODE_FAILED_QUESTION_FOUND_ERROR("访问失败，获取问卷异常", 1502),
    STATUSCODE_FAILED_QUESTION_FOUND_NOT_FOUND("访问失败，问卷不存在", 1503),
    STATUSCODE_FAILED_QUESTION_DELETED("访问失败，问卷不存在", 1504),;

    /**
     * Takes the message before the code, which is the order of the literals in every constant
     * above.
     */
    OpenStatusCode(String message, Integer code) {
        this.code = code;
        this.message = message;
    }

    private String message;

    private Integer code;

    public String getMessage() {
        return this.message;
    }

    /**
     * Each enum constant is a single shared instance, so this setter changes the message for every
     * user of the constant for the rest of the process.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return this.code;
    }

    /**
     * Likewise changes the code for every user of the constant, process-wide.
     */
    public void setCode(Integer code) {
        this.code = code;
    }


}
