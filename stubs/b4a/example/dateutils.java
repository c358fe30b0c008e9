// This project's replacement of the B4A code module b4a.example.dateutils (DateUtils), written from its callers.
package b4a.example;

/** A code module: the app only runs its process globals, which hold nothing the app reads. */
public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
