/*
 * Wraps a reply as a message, an integer state code and an arbitrary data payload, with getters,
 * setters and a toString that prints all three. The static factories fill in the state: the OK
 * variants use 200, with message "success" unless one is given, and the short ERROR variants use
 * 500.
 */
package com.calbedor.project.util;

/**
 * @description 程序返回值封装
 */
public class Result {

    /**
     * The OK and SERERROR codes are the only ones the factories set on their own; NODATA and
     * APPERROR must be passed in through ERROR(msg, state, data) or a constructor.
     */
    public static final Integer OK = 200;
    public static final Integer NODATA = 201;
    public static final Integer APPERROR = 400;
    public static final Integer SERERROR = 500;
    /**
     * 错误信息
     */
    private String msg = "";
    /**
     * 状态码
     */
    private Integer state;
    /**
     * 返回参数
     */
    private Object data;

    public static Result OK(Object data) { return new Result("success", OK, data); }

    public static Result OK(Object data, String msg) { return new Result(msg, OK, data); }

    public static Result ERROR(String msg, Integer state, Object data) {
        return new Result(msg, state, data);
    }

    /**
     * For example, ERROR("x") yields msg "x", state 500 and data null.
     */
    public static Result ERROR(String msg) { return new Result(msg, SERERROR, null); }

    public static Result ERROR(String msg, Object data) { return new Result(msg, SERERROR, data); }

    /**
     * msg keeps its empty-string default and data stays null.
     */
    public Result(Integer state) {
        this.state = state;
    }

    public Result(String msg, Integer state, Object data) {
        this.msg = msg;
        this.state = state;
        this.data = data;
    }

    /**
     * 获取错误消息
     *
     * @return 错误消息
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 设置错误消息
     *
     * @param msg 错误消息
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 获取状态码
     *
     * @return 状态码
     */
    public Integer getState() {
        return state;
    }

    /**
     * 设置状态码
     *
     * @param state 状态码
     */
    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * 获取返回值
     *
     * @return 返回值
     */
    public Object getData() {
        return data;
    }

    /**
     * 设置返回值
     *
     * @param data 返回值
     */
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A null data payload prints as "null", for example {msg：success, state：200, data：null}.
        return "{"
                + "msg：" + msg
                + ", state：" + state
                + ", data：" + data
                + '}';
    }
}
