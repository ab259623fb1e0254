package dk.lansabex.nsp.maternity.facade.common.exception;

import dk.lansabex.nsp.maternity.facade.common.model.ProblemDetails;

/**
 * A failure that carries the ProblemDetails to answer the caller with.
 */
public class ProblemDetailsException extends RuntimeException {
    private final ProblemDetails problemDetails;

    public ProblemDetailsException(ProblemDetails problemDetails, Throwable cause) {
        super(problemDetails.getTitle(), cause);
        this.problemDetails = problemDetails;
    }

    public ProblemDetails getProblemDetails() {
        return problemDetails;
    }
}
