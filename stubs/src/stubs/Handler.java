package stubs;

/** Answers one path. Return a String (sent as text/JSON), a byte[] (sent as is), or a Reply. */
public interface Handler {
    Object handle(Request request) throws Exception;
}
