// This project's replacement of the app's missing module b4xcollections, written from its callers: the app only runs its process globals.
package cb56.FullScreenPic;

public class b4xcollections {
public static String  _process_globals() throws Exception{
return "";
}
}
