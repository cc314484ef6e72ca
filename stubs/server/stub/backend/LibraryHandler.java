package stub.backend;

/** Stand-in server paths of the app's library part (see StubServer); seed data in stubs/data/library.json. */
public class LibraryHandler {
    static void register(StubServer s) {
    }
}
