/*
 * Returns the serialized built-ins data stream for the given package name.
 */
package app.metadata;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface BuiltInsDataFinder {

    InputStream findBuiltInsData(FqName packageFqName);

}
