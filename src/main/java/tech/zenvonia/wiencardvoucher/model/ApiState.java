package tech.zenvonia.wiencardvoucher.model;

/**
 * State of an API answer: the result code and its message.
 */
public class ApiState {

    /**
     * Set only by the parser or the constructor; there are no setters.
     */
    private int code;
    private String message;

    public ApiState(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
