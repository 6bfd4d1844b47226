/*
 * Converter that turns an Android resource id into an android.resource Uri built from the
 * context's package name, or returns null when the id names no resource.
 */
package app.uri.mapping;

import conversion.ConversionContext;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

public final class UriResourceConverter implements Converter {

    public UriResourceConverter() {
    }

    public UriResourceConverter(int unused) {
    }

    @Override
    public Object map(Object value, ConversionContext conversionContext) {
        // Any Number is accepted; intValue narrows it, so a Long id outside int range wraps
        // around.
        return map(((Number) value).intValue(), conversionContext);
    }

    public Uri map(int value, ConversionContext conversionContext) {
        // The entry-name lookup only confirms that the id exists; an unknown id throws
        // NotFoundException, which becomes null.
        try {
           if (conversionContext.context.getResources().getResourceEntryName(value) == null) {
               return null;
           }
        } catch (Resources.NotFoundException ignored) {
            return null;
        }
        // For id 2131165184 the result has the android.resource scheme, the package name as its
        // authority, and /2131165184 as its path.
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + conversionContext.context.getPackageName() + "/" + value);
    }

}
