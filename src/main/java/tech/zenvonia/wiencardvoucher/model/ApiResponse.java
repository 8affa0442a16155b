package tech.zenvonia.wiencardvoucher.model;

/**
 * An API answer, parsed by Ion from the JSON {"state":{"code":...,"message":...}}.
 */
public class ApiResponse {

    /**
     * Filled by the parser from "state"; stays null when the answer has no state object.
     */
    private ApiState state;

    public ApiState getState() {
        return state;
    }
}
