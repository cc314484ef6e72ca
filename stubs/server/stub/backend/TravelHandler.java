package stub.backend;

/** Stand-in server paths of the app's travel part (see StubServer); seed data in stubs/data/travel.json. */
public class TravelHandler {
    static void register(StubServer s) {
    }
}
