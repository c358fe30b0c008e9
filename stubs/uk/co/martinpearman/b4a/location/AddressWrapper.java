// This project's replacement of the B4A library class uk.co.martinpearman.b4a.location.AddressWrapper (the
// result type of GeocoderWrapper's GeocodeDone event), written from its callers.
package uk.co.martinpearman.b4a.location;

import android.location.Address;
import anywheresoftware.b4a.AbsObjectWrapper;

public class AddressWrapper extends AbsObjectWrapper<Address> {
}
