package stub.backend;

/** Stand-in server paths of the app's community part (see StubServer); seed data in stubs/data/community.json. */
public class CommunityHandler {
    static void register(StubServer s) {
    }
}
