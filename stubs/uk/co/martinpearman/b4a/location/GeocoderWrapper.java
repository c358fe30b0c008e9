// This project's replacement of the B4A library class uk.co.martinpearman.b4a.location.GeocoderWrapper, written from its callers.
package uk.co.martinpearman.b4a.location;

import android.location.Address;
import android.location.Geocoder;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.List;

/** Reverse geocoding through android.location.Geocoder, off the main thread. When done it raises
 *  <prefix>_geocodedone(Results As AddressWrapper(), Tag As Object) on the main thread; the array is
 *  empty when nothing was found or the service failed (the failure is kept as LastException). */
public class GeocoderWrapper extends AbsObjectWrapper<Geocoder> {
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        setObject(new Geocoder(ba.context != null ? ba.context : BA.applicationContext));
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    @SuppressWarnings("deprecation")
    public void GetFromLocation(BA ba, double latitude, double longitude, int maxResults, Object tag) {
        Geocoder g = getObject();
        new Thread(() -> {
            AddressWrapper[] res = new AddressWrapper[0];
            try {
                List<Address> l = g.getFromLocation(latitude, longitude, maxResults);
                if (l != null) {
                    res = new AddressWrapper[l.size()];
                    for (int i = 0; i < res.length; i++) {
                        res[i] = new AddressWrapper();
                        res[i].setObject(l.get(i));
                    }
                }
            } catch (Exception e) {
                ba.setLastException(e);
            }
            ba.raiseEventFromUI(this, eventName + "_geocodedone", res, tag);
        }, "GeocoderWrapper").start();
    }
}
