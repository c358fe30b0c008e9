// This project's replacement of the app's missing module starter, written from its callers: the app only runs its process globals.
package cb56.FullScreenPic;

public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
