// This project's replacement of the agraham Dialogs library's InputDialog and its FileDialog (anywheresoftware.b4a.agraham.dialogs.InputDialog), written from its callers.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/** Container of the library's dialogs; this app uses only FileDialog. */
public class InputDialog {

    /**
     * A modal file/folder chooser: Show returns only when the user has answered (the UI keeps running
     * meanwhile). The list shows the folders (and, unless ShowOnlyFolders, the files passing FileFilter) of
     * the current folder, with ".." to go up; tapping a folder opens it, tapping a file puts its name in the
     * edit box. On a positive or negative answer FilePath becomes the folder shown and ChosenName the text
     * of the edit box.
     */
    public static class FileDialog {
        /** Color of the texts; 0 keeps the theme's. */
        public int TextColor;
        private String filePath = "", chosenName = "", fileFilter = "";
        private boolean onlyFolders;
        private int response = DialogResponse.CANCEL;

        public String getFilePath() { return filePath; }
        public void setFilePath(String path) { filePath = path; }
        public String getChosenName() { return chosenName; }
        public void setChosenName(String name) { chosenName = name; }
        /** Comma separated endings (e.g. ".jpg,.png"); "" shows every file. */
        public void setFileFilter(String filter) { fileFilter = filter; }
        public void setShowOnlyFolders(boolean only) { onlyFolders = only; }
        public int getResponse() { return response; }

        /** Buttons with an empty text are not shown. Returns a DialogResponse value. */
        public int Show(CharSequence title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            final Context c = ba.activity != null ? ba.activity : ba.context;
            final File[] dir = {new File(filePath.length() == 0 ? "/" : filePath)};
            final ArrayList<String> names = new ArrayList<>();
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad / 2, pad, 0);
            final TextView pathView = new TextView(c);
            final EditText edit = new EditText(c);
            edit.setSingleLine(true);
            edit.setText(chosenName);
            final ListView list = new ListView(c);
            if (TextColor != 0) { pathView.setTextColor(TextColor); edit.setTextColor(TextColor); }
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, names) {
                @Override public View getView(int i, View v, ViewGroup parent) {
                    TextView t = (TextView) super.getView(i, v, parent);
                    if (TextColor != 0) t.setTextColor(TextColor);
                    return t;
                }
            };
            list.setAdapter(adapter);
            final Runnable fill = () -> {
                names.clear();
                if (dir[0].getParentFile() != null) names.add("..");
                File[] fs = dir[0].listFiles();
                if (fs != null) {
                    Arrays.sort(fs, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
                    for (File f : fs) if (f.isDirectory()) names.add(f.getName() + "/");
                    if (!onlyFolders) for (File f : fs) if (f.isFile() && passes(f.getName())) names.add(f.getName());
                }
                pathView.setText(dir[0].getPath());
                adapter.notifyDataSetChanged();
                list.setSelection(0);
            };
            list.setOnItemClickListener((parent, v, i, id) -> {
                String n = names.get(i);
                if (n.equals("..") || n.endsWith("/")) {
                    String old = dir[0].getPath();
                    dir[0] = n.equals("..") ? dir[0].getParentFile() : new File(dir[0], n.substring(0, n.length() - 1));
                    // a box showing the folder's path follows the folder; a file name of the old folder is cleared
                    String e = edit.getText().toString().trim();
                    if (e.equals(old) || e.equals(old + "/")) edit.setText(dir[0].getPath());
                    else if (e.length() > 0 && new File(old, e).isFile()) edit.setText("");
                    fill.run();
                } else edit.setText(n);
            });
            box.addView(pathView);
            box.addView(edit);
            box.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (c.getResources().getDisplayMetrics().heightPixels * 0.45)));
            fill.run();

            response = DialogResponse.CANCEL;
            DialogInterface.OnClickListener click = (d, which) -> response = which == DialogInterface.BUTTON_POSITIVE
                    ? DialogResponse.POSITIVE : which == DialogInterface.BUTTON_NEGATIVE ? DialogResponse.NEGATIVE : DialogResponse.CANCEL;
            AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(title).setView(box);
            if (icon != null) b.setIcon(new BitmapDrawable(c.getResources(), icon));
            if (positive.length() > 0) b.setPositiveButton(positive, click);
            if (cancel.length() > 0) b.setNeutralButton(cancel, click);
            if (negative.length() > 0) b.setNegativeButton(negative, click);
            // modal: the calling sub waits here while the main thread's messages keep running
            Msgbox.runModal(b.create(), () -> false);
            if (response != DialogResponse.CANCEL) {
                filePath = dir[0].getPath();
                chosenName = edit.getText().toString();
            }
            return response;
        }

        private boolean passes(String name) {
            if (fileFilter.trim().length() == 0) return true;
            String n = name.toLowerCase(Locale.ENGLISH);
            for (String f : fileFilter.split(",")) {
                String e = f.trim().toLowerCase(Locale.ENGLISH);
                if (e.length() > 0 && n.endsWith(e)) return true;
            }
            return false;
        }
    }
}
