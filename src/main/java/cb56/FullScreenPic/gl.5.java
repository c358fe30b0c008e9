package cb56.FullScreenPic;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import com.rootsoft.imageprocessing.RSImageProcessing;

import flm.media.browser.MediaBrowser;

public class gl {
public static int _thumbsize = 0;
    public static int _firstthumbsize = 0;
    public static String _dbname = "";
    public static String _firstthumbname = "";
    public static String _dcim_folder = "";
    public static String _dcim2_folder = "";
    public static String _dcim3_folder = "";
    public static String _picture_folder = "";
    public static String _photoeditor_folder = "";
    public static String _wa_images_folder = "";
    public static String _wa_imagessent_folder = "";
    public static String _wa_video_folder = "";
    public static String _wa_videosent_folder = "";
    public static String _wa_profile_animated_gifs_folder = "";
    public static String _wa_profile_animated_gifssent_folder = "";
    public static int _apiversion = 0;
    public static String _hiddenfilesprefix = "";
    public static boolean _servicedestroy = false;
    public static SQL _sql2 = null;
    public static RSImageProcessing _rsimage = null;
    public static int _thumbscompressquality = 0;
    public static String _thumbsformat_png = "";
    public static String _thumbsformat_jpeg = "";
    public static String _dirdefaultexternal = "";
    /**
     * Builds thumbnails for the files in _folderpath under Thumbnails/<_folderID>, newest first.
     * Returns -1 when the ID is -1, the path is not a directory, or no file is eligible. It also
     * returns -1 when _servicedestroy is set while files are being listed. Otherwise it returns
     * the number of per-file thumbnails written, including placeholders, up to the point it
     * stopped.
     */
    public static long _createthumbs(final BA ba, String _folderpath, int _folderID,long endtime,boolean dodoevents,
                                  boolean checknew) throws Exception{
int step5=0;
int limit5=0;
        List _filenames = null;
        MediaBrowser _mediabrowser = null;
        List _sortedfiles = null;
        CanvasWrapper.BitmapWrapper _bmp = null;
        CanvasWrapper.BitmapWrapper _bmp2 = null;
        main._fileandtimeforfistthumb _item = null;
        String _mime = "";
        Map _videofilesinfo = null;
        long _counter = 0L;
        File.OutputStreamWrapper _outputfile4 = null;
        boolean _modifiedanything = false;
        existfile _efx = null;
        int step100 = 0;
        int limit100 = 0;
        int _eventcounter = 0;

        if (_folderID==-1) {return (long)(-1L);}
        if ((java.lang.Boolean.valueOf(Common.File.IsDirectory(_folderpath,""))).booleanValue()==false) 
        {
            return (long)(-1L);
        };
        _filenames = new List();

        _filenames = Common.File.ListFiles(_folderpath);
        if (_filenames.IsInitialized()==false || _filenames.getSize()==0) 
        {
            // Well-known camera and messaging folders keep their Folders row even when empty. Any
            // other empty folder has its row deleted. In both cases the result is -1.
            if (((String) (_folderpath.toUpperCase())).equals(_dcim_folder.toUpperCase()) || 
                    ((String) (_folderpath.toUpperCase())).equals(_dcim2_folder.toUpperCase()) || 
                    ((String) (_folderpath.toUpperCase())).equals(_dcim3_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_picture_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_photoeditor_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_images_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_imagessent_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_video_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_videosent_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_profile_animated_gifs_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_profile_animated_gifssent_folder.toUpperCase())) 
            {
                return (long)(-1L);
            }
            else  {

                try {_sql2.Initialize(_dirdefaultexternal,_dbname,false);
                    // The folder path goes through _sqlx before it is concatenated into the
                    // statement.
                    String _s = "DELETE from Folders WHERE FolderPath = "+ _sqlx(ba,_folderpath);
                    _sql2.ExecNonQuery(_s);
                } catch (Exception e11) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e11);return (long)(-1L);}
                _sql2.Close();

            }  ;
            return (long)(-1L);
        }  
        else {
            _sortedfiles = new List();
            _sortedfiles.Initialize();
            _mediabrowser = new MediaBrowser();
            _mediabrowser.Initialize(ba.processBA == null ? ba : ba.processBA,"");
            _videofilesinfo = new Map();
            _efx  = new existfile();
            _efx._initialize(ba.processBA == null ? ba : ba.processBA,_dirdefaultexternal +"/Thumbnails/"+BA.NumberToString(_folderID));
            // When the thumbnail folder holds entries that start with the hidden prefix, a file is
            // skipped if prefix plus its name is found there.
            boolean _hiddensearch = _efx ._searchstartfor(_hiddenfilesprefix);

            step5 = 1;
            limit5 = (int) (_filenames.getSize()-1);
            _counter = 0;
            for (int i5 = (int)(0) ; (step5 >0 && i5 <=limit5) || (step5 <0 && i5 >=limit5) ; i5 = ((int)(0 + i5 + step5)) ) {
                // A stop request during listing returns -1. No thumbnail has been written yet at
                // this point.
                if (_servicedestroy) {return -1L;};
                _item = new main._fileandtimeforfistthumb();
                _item.Name = BA.ObjectToString(_filenames.Get(i5));
                if ((java.lang.Boolean.valueOf(Common.File.IsDirectory(_folderpath,_item.Name))).booleanValue()==false) 
                {
                    // Skips names that start with a dot, Thumbs.db in any case, and files marked
                    // hidden. A file that is skipped still counts toward the event pump below.
                    if ((!(_item.Name.substring((int)(0),(int)(1)).equals(".")))
                            && (!((String) (_item.Name.toUpperCase())).equals("THUMBS.DB"))
                            && ((_hiddensearch==true && _efx ._search(_hiddenfilesprefix +_item.Name)==true)==false))  {
                        _item.Time = Common.File.LastModified(_folderpath,_item.Name);
                        // Each date field is zero-padded to two digits by prefixing "00" and
                        // keeping the last two characters: month 3 gives "003" and then "03",
                        // month 11 gives "0011" and then "11". Fixed-width fields let the SortKey
                        // strings compare in time order.
                        String  _fixedlength = "00"+ BA.NumberToString(DateTime.GetMonth(_item.Time));
                        (_fixedlength) = _fixedlength.substring(_fixedlength.length()-2);
                        String  _fixeddate = "00"+ BA.NumberToString(DateTime.GetDayOfMonth(_item.Time));
                        (_fixeddate) = _fixeddate.substring(_fixeddate.length()-2);
                        String  _fixedhour = "00"+ BA.NumberToString(DateTime.GetHour(_item.Time));
                        (_fixedhour) = _fixedhour.substring(_fixedhour.length()-2);
                        String  _fixedminute = "00"+ BA.NumberToString(DateTime.GetMinute(_item.Time));
                        (_fixedminute) = _fixedminute.substring(_fixedminute.length()-2);
                        String  _fixedsecond = "00"+ BA.NumberToString(DateTime.GetSecond(_item.Time));
                        (_fixedsecond) = _fixedsecond.substring(_fixedsecond.length()-2);
                        // SortKey is year, month, day, hour, minute and second followed by the
                        // file name, so files with the same modification second are ordered by
                        // name.
                        _item.SortKey = BA.NumberToString(DateTime.GetYear(_item.Time))+_fixedlength+_fixeddate+_fixedhour+_fixedminute+_fixedsecond+_item.Name;
                        _sortedfiles.Add(_item);
                    };
                    // In the listing loop, events are pumped after every 30 non-directory entries
                    // when dodoevents is set.
                    if (dodoevents) 
                    {
                        _counter++;
                        if (_counter==30) 
                        {
                            _counter = (long) (0);
                            _mydoevents(ba);
                        };
                    };
                }     ;

            }
        };
        if (_servicedestroy) {return -1L;};
        if (_sortedfiles.getSize()==0) 
        {
            // Nothing usable was found. A well-known folder keeps its row but loses its stale
            // first thumbnail. Any other folder has its Folders row removed.
            if (((String) (_folderpath.toUpperCase())).equals(_dcim_folder.toUpperCase()) || 
                    ((String) (_folderpath.toUpperCase())).equals(_dcim2_folder.toUpperCase()) || 
                    ((String) (_folderpath.toUpperCase())).equals(_dcim3_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_picture_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_photoeditor_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_images_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_imagessent_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_video_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_videosent_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_profile_animated_gifs_folder.toUpperCase()) ||
                    ((String) (_folderpath.toUpperCase())).equals(_wa_profile_animated_gifssent_folder.toUpperCase())) 
            {
                try {
                    Common.File.Delete(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_firstthumbname);
                } catch (Exception e) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e);};
            }
            else  {


                try {_sql2.Initialize(_dirdefaultexternal,_dbname,false);
                    String _s = "DELETE from Folders WHERE FolderPath = "+ _sqlx(ba,_folderpath);
                    _sql2.ExecNonQuery(_s);
                } catch (Exception e34) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e34);return (long)(-1L);}
                _sql2.Close();

            }  ;
            return (long)(-1L);
        }  ;
        if (_servicedestroy) {return -1L;};
        // Sorts descending on SortKey (the false argument), so the newest file comes first and is
        // the first one offered to the folder's first thumbnail.
        _sortedfiles.SortTypeCaseInsensitive("SortKey",false);
        // true when the folder already has its first thumbnail, so only missing per-file
        // thumbnails are made.
        boolean _firstthumbdone = _efx ._search(_firstthumbname);
        // The thumbnail folder may already exist. A failure is recorded but does not stop the run.
        try {
            Common.File.MakeDir(_dirdefaultexternal+"/Thumbnails", BA.NumberToString(_folderID));}
        catch (Exception e41) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e41);}
        ;
        // Puts a .nomedia file in the thumbnail folder so Android's media scanner does not index
        // the thumbnails. A failed copy is recorded and does not stop thumbnail creation.
        try {
            Common.File.Copy(Common.File.getDirAssets(),"nomedia",_dirdefaultexternal +"/Thumbnails/"+BA.NumberToString(_folderID),".nomedia");
        } catch (Exception e43) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e43);};
        step100 = 1;
        limit100 = (int) (_sortedfiles.getSize()-1);
        _counter = 0;
        for (int i100 = (int)(0) ; (step100 >0 && i100 <=limit100) || (step100 <0 && i100 >=limit100) ; i100 = ((int)(0 + i100 + step100)) ) {
            // From here on, a stop request returns the count written so far instead of -1.
            if (_servicedestroy) {return _counter;};
            _item = (main._fileandtimeforfistthumb)(_sortedfiles.Get(i100));
            // A file is processed when it has no thumbnail yet, or when the folder still lacks a
            // first thumbnail. In the second case a file whose own thumbnail exists is used only
            // for the first thumbnail.
            if (_efx ._search(_item.Name)==false || _firstthumbdone==false) 
            {
                // true when a placeholder image was already written as this file's thumbnail
                boolean _thumbwritten = false;
                try {
                    _bmp = new CanvasWrapper.BitmapWrapper();
                    _bmp2 = new CanvasWrapper.BitmapWrapper();
                    _mime = _getvideomimetype(ba,_item.Name);
                    if (_mime.equals("")==false) 
                    {
                        // Below API 9, video files always get the movie placeholders and no frame
                        // is taken from the media store.
                        if (_apiversion>=9) 
                        {
                            try {
                                _videofilesinfo = _mediabrowser.GetExtVideoFileInfo(_folderpath+"/"+_item.Name);
                                _bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        _mediabrowser.GetVideoThumbnailByID(BA.ObjectToLongNumber(_videofilesinfo.Get("ID0")),true));
                                if (_bmp.IsInitialized()==false) 
                                {
                                    // no thumbnail from the media store: use the movie placeholders
                                    if (_efx ._search(_item.Name)==false) 
                                    {
                                        _bmp .InitializeSample(Common.File.getDirAssets(),"movie480.png",(int)(_thumbsize),(int)(_thumbsize));
                                        _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_item.Name,(int)(100));
                                        _counter = (long) (_counter+1);
                                        // checknew controls only whether _modifiedanything is set.
                                        // It does not change which files are written.
                                        if (checknew) {_modifiedanything = true;}
                                        _thumbwritten = true;
                                    };
                                    if (_firstthumbdone==false) 
                                    {
                                        _bmp .InitializeSample(Common.File.getDirAssets(),"movies480.png",(int)(_thumbsize),(int)(_thumbsize));
                                        _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_firstthumbname,(int)(100));
                                        if (checknew) {_modifiedanything = true;}
                                        _firstthumbdone = true;
                                    };
                                };
                                // Keeps the media-store frame, or the placeholder, so the
                                // first-thumbnail step below can crop it again at _firstthumbsize.
                                _bmp2 = _bmp;
                            } catch (Exception e106) {
                                (ba.processBA == null ? ba : ba.processBA).setLastException(e106);
                                if (_efx ._search(_item.Name)==false) 
                                {
                                    _bmp .InitializeSample(Common.File.getDirAssets(),"movie480.png",(int)(_thumbsize),(int)(_thumbsize));
                                    _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_item.Name,(int)(100));
                                    _counter = _counter+1;
                                    if (checknew) {_modifiedanything = true;}
                                    _thumbwritten = true;
                                };
                                if (_firstthumbdone==false) 
                                {
                                    _bmp .InitializeSample(Common.File.getDirAssets(),"movies480.png",(int)(_thumbsize),(int)(_thumbsize));
                                    _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_firstthumbname,(int)(100));
                                    if (checknew) {_modifiedanything = true;}
                                    _firstthumbdone = true;
                                };
                            }
                        }
                        else  {
                            if (_efx ._search(_item.Name)==false) 
                            {
                                _bmp .InitializeSample(Common.File.getDirAssets(),"movie480.png",(int)(_thumbsize),(int)(_thumbsize));
                                _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_item.Name,(int)(100));
                                _counter = _counter+1;
                                if (checknew) {_modifiedanything = true;}
                                _thumbwritten = true;
                            };
                            if (_firstthumbdone==false) 
                            {
                                _bmp .InitializeSample(Common.File.getDirAssets(),"movies480.png",(int)(_thumbsize),(int)(_thumbsize));
                                _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_firstthumbname,(int)(100));
                                if (checknew) {_modifiedanything = true;}
                                _firstthumbdone = true;
                            };
                        }  ;
                    }
                    else  {
                        _bmp = _resizeandrotatebitmap(ba,_folderpath,_item.Name,(int)(_thumbsize),(int)(_thumbsize),true,-1,-1);
                    };
                    // _thumbwritten, not the _efx lookup below, decides whether the bitmap still
                    // has to be written, so a movie placeholder already saved as this file's
                    // thumbnail is never overwritten by the cropped copy.
                    if (_thumbwritten==false && _bmp.IsInitialized()) 
                    {
                        CanvasWrapper.BitmapWrapper _thumb = _cropcenterfromrectimg(ba,_bmp);
                        // Video frames are resized to _firstthumbsize minus 5 dip before the movie
                        // and small-picture treatment. Image thumbnails keep the size from the
                        // crop.
                        if (_mime.equals("")==false && _apiversion>=9) 
                        {
                            _thumb = _modifythumbforsmallpics(ba,_modifythumbformovie(ba,_resizeimage(ba,_thumb,
                                    _firstthumbsize-Common.DipToCurrent(5),_firstthumbsize-Common.DipToCurrent(5))));
                        };
                        if (_efx ._search(_item.Name)==false) 
                        {
                            _outputfile4 = Common.File.OpenOutput(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_item.Name,false);
                            // The PNG format is used only when the name has a dot after its first
                            // character and the extension is PNG in any case. Every other name,
                            // including one with no extension, is written in the JPEG format.
                            if (((Boolean)(_item. Name.lastIndexOf(".")>0)).booleanValue() && ((Boolean)((_item.Name.substring((int)(_item.Name.lastIndexOf(".")+1)).toUpperCase()).equals("PNG"))).booleanValue()) {
                                _thumb.WriteToStream(_outputfile4.getObject(),_thumbscompressquality,BA.getEnumFromString(Bitmap.CompressFormat.class,_thumbsformat_png));} else {

                                _thumb.WriteToStream(_outputfile4.getObject(),_thumbscompressquality,BA.getEnumFromString(Bitmap.CompressFormat.class,_thumbsformat_jpeg));};
                            _outputfile4.Close();
                            _counter = (long) (_counter+1);
                            if (checknew) {_modifiedanything = true;}
                        };
                        if (_firstthumbdone==false) 
                        {
                            try {
                                CanvasWrapper.BitmapWrapper _firstthumb;
                                if (_mime.equals("")==false && _apiversion>=9) 
                                {
                                    // Videos reuse the frame kept in _bmp2. Images are decoded
                                    // again at _firstthumbsize instead of reusing _bmp, which was
                                    // sampled at _thumbsize.
                                    _firstthumb = _modifythumbforsmallpics(ba,_modifythumbformovie(ba,_resizeimage(ba,_cropcenterfromrectimg(ba,_bmp2),
                                            _firstthumbsize-Common.DipToCurrent(5),_firstthumbsize-Common.DipToCurrent(5))));
                                }
                                else  {
                                    _firstthumb = _cropcenterfromrectimg(ba,_resizeandrotatebitmap(ba,_folderpath,_item.Name,_firstthumbsize,_firstthumbsize,true,-1,-1));
                                };
                                File.OutputStreamWrapper _firstthumbfile = Common.File.OpenOutput(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_firstthumbname,false);
                                if (((Boolean)(_item. Name.lastIndexOf(".")>0)).booleanValue() && ((Boolean)((_item.Name.substring((int)(_item.Name.lastIndexOf(".")+1)).toUpperCase()).equals("PNG"))).booleanValue()) {
                                    _firstthumb.WriteToStream(_firstthumbfile.getObject(),_thumbscompressquality,BA.getEnumFromString(Bitmap.CompressFormat.class,_thumbsformat_png));} else {

                                    _firstthumb.WriteToStream(_firstthumbfile.getObject(),_thumbscompressquality,BA.getEnumFromString(Bitmap.CompressFormat.class,_thumbsformat_jpeg));};
                                _firstthumbfile.Close();
                                if (checknew) {_modifiedanything = true;}
                                // Set only after the file is closed. Any failure in this block
                                // leaves it false, so the next processed file tries again.
                                _firstthumbdone = true;
                            } catch (Exception e161) {
                                (ba.processBA == null ? ba : ba.processBA).setLastException(e161);}
                        };
                    }     ;
                } catch (Exception e165) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e165);
                };
            };
            // endtime of -1 means no deadline. The deadline is checked after every file, including
            // skipped ones, and the partial count is returned. Files that already have thumbnails
            // are skipped when the method is called again.
            if (endtime!=-1L && DateTime.getNow()>=endtime) 
            {
                return _counter;
            };
            // In the thumbnail loop, events are pumped every second file, because each file here
            // costs a decode and a write.
            if (dodoevents) 
            {
                _eventcounter++;
                if (_eventcounter==2) 
                {
                    _eventcounter = 0;
                    _mydoevents(ba);
                };
            };
        };
        return _counter;
    }
}
