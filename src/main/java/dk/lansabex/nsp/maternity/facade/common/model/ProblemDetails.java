/*
 * Mutable problem description whose setters return this, so they chain, as in new
 * ProblemDetails().status(502).title("Bad Gateway"). ProblemDetailsException uses the title as its
 * message.
 */
package dk.lansabex.nsp.maternity.facade.common.model;

/**
 * What went wrong, as a facade answers it to its caller.
 */
public class ProblemDetails {
    /**
     * Boxed Integer, so it stays null until status is called.
     */
    private Integer status;
    private String title;
    private String detail;
    private String debugging;

    public ProblemDetails status(Integer status) {
        this.status = status;
        return this;
    }

    public ProblemDetails title(String title) {
        this.title = title;
        return this;
    }

    public ProblemDetails detail(String detail) {
        this.detail = detail;
        return this;
    }

    public ProblemDetails debugging(String debugging) {
        this.debugging = debugging;
        return this;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
