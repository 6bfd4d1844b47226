/*
 * Adapts an AssetSource to the DataClient.AssetStub type by forwarding the descriptor, stream and
 * release calls unchanged to the source it keeps in delegate.
 */
package app.ipc;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

import api2.AssetSource;
import api2.DataClient;

public final class AssetWrapper extends DataClient.AssetStub
{
	public final AssetSource delegate;

	public AssetWrapper(final AssetSource delegate) {
		super(0);
		this.delegate = delegate;
	}

	public final ParcelFileDescriptor getFdForAsset() {
		return this.delegate.getFd();
	}

	public final InputStream getInputStream() {
		return this.delegate.getInputStream();
	}

	/**
	 * Release goes straight to the source, since the wrapper holds nothing of its own to free.
	 */
	public final void release() {
		this.delegate.release();
	}
}
