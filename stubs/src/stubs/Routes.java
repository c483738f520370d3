package stubs;

/** One part's paths on the replacement server: register() adds them with server.on(...). */
public interface Routes {
    void register(StubServer server);
}
