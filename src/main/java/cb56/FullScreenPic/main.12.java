package cb56.FullScreenPic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import com.rootsoft.imageprocessing.RSImageProcessing;
import flm.b4a.scrollview2d.ScrollView2DWrapper;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public static boolean _bscrollthumbnails = false;
public static boolean _stopslideshowrequired = false;
public anywheresoftware.b4a.objects.PanelWrapper _panelthumbnails = null;
public static int _panelthumbnailsleft = 0;
public static int _panelthumbnailstop = 0;
public static int _panelthumbnailswidth = 0;
public static int _panelthumbnailsheight = 0;
public static int _panelthumbnailswidth_decremento_previous = 0;
public static int _panelthumbnailsimvaction_donothing = 0;
public static int _panelthumbnailsimvaction_previus = 0;
public static int _panelthumbnailsimvaction_next = 0;
public flm.b4a.scrollview2d.ScrollView2DWrapper _thumbnailsscrollview2d = null;
public anywheresoftware.b4a.objects.collections.List _listthumbnails = null;
public anywheresoftware.b4a.objects.collections.List _listviewfiles = null;
public static int _thumbnailsitemscount = 0;
public static int _thumbnailsnavigatorcount = 0;
public static int _thumbnailsfirstindex = 0;
public static int _listviewfilescurrfileindex = 0;
public static int _thumbsize = 0;
public static int _imvsep = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapstarsmall_filled = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _backgroundthumbnailsbitmap = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdcurrfile = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdnotcurrfile = null;
public cb56.FullScreenPic.gl _gl = null;

    /**
     * Rebuilds the thumbnail strip from scratch, starting at list position firstIndex. A negative
     * firstIndex starts at file 0 with no previous button. It always returns an empty string,
     * including on the early exit.
     */
    public static String _loadthumbnails(int firstIndex) throws Exception {
        _thumbnailsfirstindex = firstIndex;
        // Tear down the previous thumbnails panel, if any
        if (mostCurrent._panelthumbnails.IsInitialized()) {
            BA.IterableList views = mostCurrent._panelthumbnails.GetAllViewsRecursive();
            int viewCount = views.getSize();
            // Each child view is detached before the panel itself, so no old thumbnail, label or
            // star stays attached to a view tree.
            for (int v = 0; v < viewCount; v++) {
                ((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) views.Get(v)))
                        .RemoveView();
            }
            mostCurrent._panelthumbnails.RemoveView();
            mostCurrent._panelthumbnails = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) Common.Null);
        }
        // The flag is set before _stopslideshow runs, so the stop request is already visible while
        // it executes.
        _stopslideshowrequired = true;
        _stopslideshow();
        _hideshortcuts();
        _hidethumbnails(true);
        int border = Common.DipToCurrent(1);
        int innerMargin = Common.DipToCurrent(1);
        mostCurrent._panelthumbnails.Initialize(mostCurrent.activityBA, "");
        gl._getscreenrealsize(mostCurrent.activityBA, mostCurrent._activity);
        // Thumbnail size is a fraction of the shorter screen side
        if (gl._settings_highresolutionthumbs.equals("1")) {
            // The thumbnail side is the short screen side divided by 4 or 5. For example, with a
            // real width of 1080 in portrait, high-res on a 4.5+ screen gives 270. Otherwise
            // 1080/5 = 216 is capped to 200, or to 140 on smaller screens.
            if (gl._screensize >= 4.5) {
                if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
                    _thumbsize = (int) (gl._screenrealsizex / 4.0);
                } else {
                    _thumbsize = (int) (gl._screenrealsizey / 4.0);
                }
            } else if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
                _thumbsize = (int) (gl._screenrealsizex / 5.0);
            } else {
                _thumbsize = (int) (gl._screenrealsizey / 5.0);
            }
        } else {
            if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
                _thumbsize = (int) (gl._screenrealsizex / 5.0);
            } else {
                _thumbsize = (int) (gl._screenrealsizey / 5.0);
            }
            if (gl._screensize >= 4.5) {
                if (_thumbsize > 200) {
                    _thumbsize = 200;
                }
            } else if (_thumbsize > 140) {
                _thumbsize = 140;
            }
        }
        int sampleSize = _thumbsize;
        _imvsep = Common.DipToCurrent(3);
        // Panel height is one thumbnail plus a border above and below.
        _panelthumbnailsheight = _thumbsize + border * 2;
        gl._getscreensize(mostCurrent.activityBA, mostCurrent._activity);
        // When the two measured heights match, the strip sits 20 dip above the activity bottom.
        // Otherwise it sits 2 dip above the usable height.
        if (gl._screensizey == gl._screenrealsizey) {
            _panelthumbnailstop = mostCurrent._activity.getHeight() - _panelthumbnailsheight
                    - Common.DipToCurrent(20);
        } else {
            _panelthumbnailstop = gl._screensizey - _panelthumbnailsheight - Common.DipToCurrent(2);
        }
        _panelthumbnailsleft = Common.DipToCurrent(4);
        ColorDrawable transparent = new ColorDrawable();
        transparent.Initialize(Colors.ARGB(0, 0, 0, 0), Common.DipToCurrent(0));
        mostCurrent._panelthumbnails.setBackground(transparent.getObject());
        if (gl._isnightmode(mostCurrent.activityBA)) {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "black_1px.jpg");
        } else if (gl._settings_backgroundcolorpic.equals("WHITE")) {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "white_1px.jpg");
        } else if (gl._settings_backgroundcolorpic.equals("BLACK")) {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "black_1px.jpg");
        } else if (gl._settings_backgroundcolorpic.equals("GRAY")) {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "gray_1px.jpg");
        } else if (gl._settings_backgroundcolorpic.equals("BLUE")) {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "blue_1px.jpg");
        } else {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "black_1px.jpg");
        }
        // Leaves a 4 dip margin on both sides.
        _panelthumbnailswidth = mostCurrent._activity.getWidth() - _panelthumbnailsleft * 2;
        mostCurrent._panelthumbnails.setVisible(false);
        // With the enhanced transition, the panel starts one activity width to the left and just
        // below the bottom edge. It stays there until something moves it.
        if (gl._settings_enhancedtransition.equals("1") && !_bscrollthumbnails) {
            // Start off screen so the transition can move the panel in
            mostCurrent._activity.AddView(mostCurrent._panelthumbnails.getObject(),
                    mostCurrent._activity.getWidth() * -1,
                    mostCurrent._activity.getHeight() + Common.DipToCurrent(1), _panelthumbnailswidth,
                    _panelthumbnailsheight);
        } else {
            mostCurrent._activity.AddView(mostCurrent._panelthumbnails.getObject(), _panelthumbnailsleft,
                    _panelthumbnailstop, _panelthumbnailswidth, _panelthumbnailsheight);
        }
        // Equals _thumbsize, because the border is taken off both sides again.
        int scrollHeight = _panelthumbnailsheight - border * 2;
        int itemStep = _thumbsize + _imvsep;
        mostCurrent._thumbnailsscrollview2d = new ScrollView2DWrapper();
        // The scroll content is wide enough for the maximum item count plus two extra full slots
        // for the navigation buttons. For example, with _thumbsize 200, _imvsep 3 and 10 max
        // items: 203 + 10*203 - 3 + 200 = 2430.
        mostCurrent._thumbnailsscrollview2d.Initialize(mostCurrent.activityBA,
                itemStep + gl._ahquickactionthumb_maxitems * (_thumbsize + _imvsep) - _imvsep + _thumbsize,
                scrollHeight, "ThumbnailsScrollView2D");
        mostCurrent._thumbnailsscrollview2d.getPanel()
                .SetBackgroundImageNew(mostCurrent._backgroundthumbnailsbitmap.getObject());
        mostCurrent._thumbnailsscrollview2d.FadingEdges(false);
        mostCurrent._thumbnailsscrollview2d.ScrollbarsVisibility(false, false);
        mostCurrent._panelthumbnails.AddView(mostCurrent._thumbnailsscrollview2d.getObject(), innerMargin, border,
                _panelthumbnailswidth - innerMargin * 2, scrollHeight);
        new RSImageProcessing().Initialize();
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        ImageViewWrapper imageView = new ImageViewWrapper();
        // Tags are added in the same left-to-right order as the views.
        mostCurrent._listthumbnails.Initialize();
        _thumbnailsitemscount = 0;
        _thumbnailsnavigatorcount = 0;
        _panelthumbnailswidth_decremento_previous = 0;
        // x position of the next item in the scroll panel
        int left;
        // width saved by the narrower navigation buttons
        int widthReduction;
        // The previous button appears only when earlier files exist. It is 2/3 of a thumbnail
        // wide: 200 gives 133 wide, the next item at x 136, and a width saving of 66.
        if (firstIndex > 0) {
            if (gl._settings_coloredicons.equals("0")) {
                bitmap.InitializeSample(File.getDirAssets(), "md_previousbig.png", sampleSize, sampleSize);
            } else {
                bitmap.InitializeSample(File.getDirAssets(), "previousbig.png", sampleSize, sampleSize);
            }
            bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, (int) (_thumbsize / 3.0 * 2.0),
                    (int) (_thumbsize / 3.0 * 2.0));
            imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
            imageView.setBitmap(bitmap.getObject());
            imageView.setTag(_panelthumbnailsimvaction_previus);
            mostCurrent._listthumbnails.Add(imageView.getTag());
            mostCurrent._thumbnailsscrollview2d.getPanel().AddView(imageView.getObject(), 0, 0,
                    (int) (_thumbsize / 3.0 * 2.0), _thumbsize);
            _thumbnailsitemscount++;
            _thumbnailsnavigatorcount++;
            left = (int) (_thumbsize / 3.0 * 2.0 + _imvsep);
            widthReduction = (int) (_thumbsize - _thumbsize / 3.0 * 2.0);
            _panelthumbnailswidth_decremento_previous = (int) (_thumbsize - _thumbsize / 3.0 * 2.0);
        } else {
            widthReduction = 0;
            left = 0;
        }
        // A negative start index is clamped to 0.
        int fileIndex = firstIndex < 0 ? 0 : firstIndex;
        gl._typefilenameandpath fileNameAndPath = new gl._typefilenameandpath();
        int folderId = gl._getidfolder(mostCurrent.activityBA, gl._filepath);
        // -1 ends the load here, with the panel and any previous button already added but no file
        // thumbnails.
        if (folderId == -1) {
            return "";
        }
        String thumbsDir = gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(folderId);
        // A new per-folder cache directory gets a .nomedia file, so Android media scanning skips
        // the cached thumbnails.
        if (!File.Exists(thumbsDir, "")) {
            File.MakeDir(gl._dirdefaultexternal + "/Thumbnails", BA.NumberToString(folderId));
            File.Copy(File.getDirAssets(), "nomedia", thumbsDir, ".nomedia");
        }
        boolean done = false;
        int loadedCount = 0;
        // The loop ends at the end of the file list, on a path lookup failure, or once more than
        // _ahquickactionthumb_maxitems files have been attempted.
        while (!done) {
            if (fileIndex > mostCurrent._listviewfiles.getSize() - 1) {
                done = true;
            }
            if (!done) {
                String fileUri = gl._filepath + "/" + BA.ObjectToString(mostCurrent._listviewfiles.Get(fileIndex));
                if (!gl._getfilenameandpathfromuristring(mostCurrent.activityBA, fileUri, fileNameAndPath)) {
                    _bctoastmessageshow(gl._trad(mostCurrent.activityBA, "Error getting filename and path..."), false);
                    done = true;
                }
                if (!done) {
                    bitmap = new CanvasWrapper.BitmapWrapper();
                    // Counted per attempt, so skipped files still use up a slot.
                    loadedCount++;
                    if (loadedCount > gl._ahquickactionthumb_maxitems) {
                        done = true;
                    } else {
                        imageView = new ImageViewWrapper();
                        // Try the cached thumbnail first
                        try {
                            // A failure here leaves bitmap uninitialized, which sends the file
                            // down the generate-and-cache path below.
                            bitmap.InitializeSample(thumbsDir, fileNameAndPath.FName, sampleSize, sampleSize);
                        } catch (Exception e) {
                            processBA.setLastException(e);
                        }
                        boolean skipFile = false;
                        if (!bitmap.IsInitialized()) {
                            // No cached thumbnail: build it from the original file and cache it
                            try {
                                // The cache image is built at gl._thumbsize, and the strip size
                                // _thumbsize is applied only after reading it back.
                                bitmap = gl._resizeandrotatebitmap(mostCurrent.activityBA, fileNameAndPath.FPath,
                                        fileNameAndPath.FName, gl._thumbsize, gl._thumbsize, true, -1, -1);
                                // Only non-video files that decoded are center-cropped and written
                                // to the cache.
                                if (gl._getvideomimetype(mostCurrent.activityBA,
                                        BA.ObjectToString(mostCurrent._listviewfiles.Get(fileIndex))).equals("")
                                        && bitmap.IsInitialized()) {
                                    bitmap = gl._cropcenterfromrectimg(mostCurrent.activityBA, bitmap);
                                    File.OutputStreamWrapper out = File.OpenOutput(thumbsDir, fileNameAndPath.FName,
                                            false);
                                    String extension;
                                    // lastIndexOf must be above 0, so a name that only starts with
                                    // a dot gets no extension and is written as JPEG.
                                    if (fileNameAndPath.FName.lastIndexOf(".") > 0) {
                                        extension = fileNameAndPath.FName
                                                .substring(fileNameAndPath.FName.lastIndexOf(".") + 1).toUpperCase();
                                    } else {
                                        extension = "";
                                    }
                                    // PNG names keep PNG encoding, and every other extension is
                                    // written as JPEG.
                                    if (extension.equals("PNG")) {
                                        bitmap.WriteToStream(out.getObject(), gl._thumbscompressquality,
                                                BA.getEnumFromString(Bitmap.CompressFormat.class, gl._thumbsformat_png));
                                    } else {
                                        bitmap.WriteToStream(out.getObject(), gl._thumbscompressquality,
                                                BA.getEnumFromString(Bitmap.CompressFormat.class, gl._thumbsformat_jpeg));
                                    }
                                    out.Close();
                                    // Reloads from the cache so the first display matches what
                                    // later loads will read.
                                    bitmap.InitializeSample(thumbsDir, fileNameAndPath.FName, sampleSize, sampleSize);
                                    bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, _thumbsize, _thumbsize);
                                    imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
                                    imageView.setBitmap(bitmap.getObject());
                                    imageView.setBitmap(_setthumbsrounded((CanvasWrapper.BitmapWrapper) AbsObjectWrapper
                                            .ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), imageView.getBitmap()))
                                            .getObject());
                                    imageView.setTag(fileIndex);
                                    mostCurrent._listthumbnails.Add(imageView.getTag());
                                } else if (!gl._getvideomimetype(mostCurrent.activityBA, fileNameAndPath.FName)
                                        .equals("")) {
                                    bitmap.InitializeSample(File.getDirAssets(), "movie250.png", sampleSize, sampleSize);
                                    bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, _thumbsize, _thumbsize);
                                    imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
                                    imageView.setBitmap(bitmap.getObject());
                                    imageView.setBitmap(_setthumbsrounded((CanvasWrapper.BitmapWrapper) AbsObjectWrapper
                                            .ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), imageView.getBitmap()))
                                            .getObject());
                                    imageView.setTag(fileIndex);
                                    mostCurrent._listthumbnails.Add(imageView.getTag());
                                } else {
                                    // The file is neither a decodable image nor a video. It gets
                                    // no view, and left does not advance.
                                    skipFile = true;
                                }
                            } catch (Exception e) {
                                processBA.setLastException(e);
                                // On a generation error, a video still gets a placeholder, but
                                // without the rounded corners.
                                if (!gl._getvideomimetype(mostCurrent.activityBA, fileNameAndPath.FName).equals("")) {
                                    bitmap.InitializeSample(File.getDirAssets(), "movie250.png", sampleSize, sampleSize);
                                    bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, _thumbsize, _thumbsize);
                                    imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
                                    imageView.setBitmap(bitmap.getObject());
                                    imageView.setTag(fileIndex);
                                    mostCurrent._listthumbnails.Add(imageView.getTag());
                                } else {
                                    skipFile = true;
                                }
                            }
                        } else {
                            try {
                                bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, _thumbsize, _thumbsize);
                                imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
                                imageView.setBitmap(bitmap.getObject());
                                imageView.setBitmap(_setthumbsrounded((CanvasWrapper.BitmapWrapper) AbsObjectWrapper
                                        .ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), imageView.getBitmap()))
                                        .getObject());
                                imageView.setTag(fileIndex);
                                mostCurrent._listthumbnails.Add(imageView.getTag());
                            } catch (Exception e) {
                                // The cached thumbnail could not be used. A placeholder with the
                                // do-nothing tag is shown, and the cache file is deleted so the
                                // next load rebuilds it.
                                processBA.setLastException(e);
                                // Unusable cached thumbnail: show a placeholder and drop the cache file
                                bitmap.InitializeSample(File.getDirAssets(), "notimage512.png", sampleSize, sampleSize);
                                bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, _thumbsize, _thumbsize);
                                imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
                                imageView.setBitmap(bitmap.getObject());
                                imageView.setTag(_panelthumbnailsimvaction_donothing);
                                mostCurrent._listthumbnails.Add(imageView.getTag());
                                try {
                                    File.Delete(thumbsDir, fileNameAndPath.FName);
                                } catch (Exception e1) {
                                    processBA.setLastException(e1);
                                }
                            }
                        }
                        if (!skipFile) {
                            ButtonWrapper starButton = new ButtonWrapper();
                            // A ".." + file name marker in the thumbnails folder shows the filled star
                            if (File.Exists(thumbsDir, ".." + fileNameAndPath.FName)) {
                                starButton.Initialize(mostCurrent.activityBA, "");
                                starButton.SetBackgroundImageNew(
                                        _setbitmapstarsmallronded(mostCurrent._bitmapstarsmall_filled).getObject());
                                mostCurrent._thumbnailsscrollview2d.getPanel()
                                        .AddView(starButton.getObject(), left + _thumbsize - Common.DipToCurrent(28),
                                        -Common.DipToCurrent(6), Common.DipToCurrent(32), Common.DipToCurrent(32));
                            }
                            LabelWrapper numberLabel = new LabelWrapper();
                            numberLabel.Initialize(mostCurrent.activityBA, "");
                            // The shown number is one-based, while the tag is the zero-based list
                            // position.
                            int pictureNumber = (int) BA.ObjectToNumber(imageView.getTag()) + 1;
                            numberLabel.setText(BA.ObjectToCharSequence(Integer.valueOf(pictureNumber)));
                            numberLabel.setTextSize(12.0F);
                            numberLabel.setTypeface(TypefaceWrapper.DEFAULT);
                            numberLabel.setPadding(new int[]{Common.DipToCurrent(0), Common.DipToCurrent(0),
                                    Common.DipToCurrent(0), Common.DipToCurrent(0)});
                            numberLabel.setGravity(Gravity.CENTER);
                            numberLabel.setTextColor(Colors.White);
                            numberLabel.setColor(Colors.Black);
                            // The label of the file currently open uses the highlighted drawable.
                            if (pictureNumber - 1 == _listviewfilescurrfileindex) {
                                numberLabel.setBackground(mostCurrent._cdcurrfile.getObject());
                            } else {
                                numberLabel.setBackground(mostCurrent._cdnotcurrfile.getObject());
                            }
                            numberLabel.setTag("lblNumPic");
                            numberLabel.setVisible(true);
                            // The label sits 19 dip above the thumbnail bottom at its left edge.
                            // It is added before the image, so it has to be brought to front again
                            // afterwards.
                            mostCurrent._thumbnailsscrollview2d.getPanel()
                                    .AddView(numberLabel.getObject(), left + Common.DipToCurrent(2),
                                    _thumbsize - Common.DipToCurrent(18) - Common.DipToCurrent(1),
                                    Common.DipToCurrent(31), Common.DipToCurrent(17));
                            numberLabel.BringToFront();
                            mostCurrent._thumbnailsscrollview2d.getPanel().AddView(imageView.getObject(), left, 0,
                                    _thumbsize, _thumbsize);
                            // The x position advances only for files that were actually added.
                            left = left + _thumbsize + _imvsep;
                            _thumbnailsitemscount++;
                            if (starButton.IsInitialized()) {
                                starButton.BringToFront();
                            }
                            if (numberLabel.IsInitialized()) {
                                // Fit the label width to its text
                                CanvasWrapper canvas = new CanvasWrapper();
                                canvas.Initialize(numberLabel.getObject());
                                // The label is resized to its measured text width plus 4 dip of
                                // padding.
                                numberLabel.setWidth((int) canvas.MeasureStringWidth(numberLabel.getText(),
                                        TypefaceWrapper.DEFAULT, 12.0F) + Common.DipToCurrent(4));
                                numberLabel.BringToFront();
                            }
                        }
                    }
                    // On exit fileIndex is left at the first file not shown, which drives the
                    // next-button check below.
                    if (!done) {
                        fileIndex++;
                    }
                }
            }
        }
        // A next button is added whenever files remain past the last one shown. This includes
        // stops caused by the item limit or a path failure.
        if (fileIndex <= mostCurrent._listviewfiles.getSize() - 1) {
            if (gl._settings_coloredicons.equals("0")) {
                bitmap.InitializeSample(File.getDirAssets(), "md_nextbig.png", sampleSize, sampleSize);
            } else {
                bitmap.InitializeSample(File.getDirAssets(), "nextbig.png", sampleSize, sampleSize);
            }
            CanvasWrapper.BitmapWrapper nextBitmap = gl._resizeimage(mostCurrent.activityBA, bitmap,
                    (int) (_thumbsize / 3.0 * 2.0), (int) (_thumbsize / 3.0 * 2.0));
            imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
            imageView.setBitmap(nextBitmap.getObject());
            imageView.setTag(_panelthumbnailsimvaction_next);
            mostCurrent._listthumbnails.Add(imageView.getTag());
            mostCurrent._thumbnailsscrollview2d.getPanel().AddView(imageView.getObject(), left, 0,
                    (int) (_thumbsize / 3.0 * 2.0), _thumbsize);
            _thumbnailsitemscount++;
            _thumbnailsnavigatorcount++;
            // Both navigation buttons save the same width, so the saving can accumulate to twice
            // the single value.
            widthReduction = (int) (widthReduction + _thumbsize - _thumbsize / 3.0 * 2.0);
        }
        mostCurrent._thumbnailsscrollview2d.getPanel()
                .setHeight(mostCurrent._thumbnailsscrollview2d.getHeight());
        mostCurrent._thumbnailsscrollview2d.getPanel()
                .setWidth(_thumbnailsitemscount * (_thumbsize + _imvsep) - _imvsep - widthReduction);
        return "";
    }
}
