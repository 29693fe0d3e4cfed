/*
 * Runtime exception that carries a string error code and an arbitrary details object beside its
 * message.
 */
package unnamed;

public class ErrorWithCode extends RuntimeException {
    public final String errorCode;
    public final Object details;
    public ErrorWithCode(String errorCode, String message, Object details){
        super(message);
        this.errorCode = errorCode;
        this.details = details;
    }
    
}
