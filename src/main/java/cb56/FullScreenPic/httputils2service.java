// This project's replacement of the app's missing module httputils2service, written from its callers: the app only runs its process globals.
package cb56.FullScreenPic;

public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
}
