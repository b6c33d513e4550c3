package app.glide.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.cache.key.ObjectKey;

/**
 * A wrapper class that uses a given {@link UriDataFactory} to load data
 * for file, android.resource and content Uris.
 *
 * @param <Data> The type of data that will be retrieved for the given {@link Uri} Locations.
 */
public final class UriLoader<Data> implements ModelLoader {

	/**
	 * Only these three schemes are accepted. The set is unmodifiable because it is a shared
	 * static.
	 */
	public static final Set<String> SUPPORTED_SCHEMES =
			Collections
					.unmodifiableSet(
							new HashSet<String>(
									Arrays.asList(
											ContentResolver.SCHEME_FILE,
											ContentResolver.SCHEME_ANDROID_RESOURCE,
											ContentResolver.SCHEME_CONTENT
									)
							)
					);
	public final UriDataFactory<Data> dataFactory;

	public UriLoader(UriDataFactory<Data> factory) {
		this.dataFactory = factory;
	}

	@Override
	public boolean handles(Object uri) {
		// The argument must be a Uri. A relative Uri has a null scheme, and the lookup then
		// returns false instead of throwing.
		return SUPPORTED_SCHEMES.contains(((Uri) uri).getScheme());
	}

	@Override
	public ModelLoader.LoadData buildLoadData(Object u, int width, int height, Options options) {
		Uri uri = (Uri) u;
		// The key depends only on the uri, while the factory decides which fetcher and data type
		// are produced. Width, height and options are unused.
		return new ModelLoader.LoadData<>(new ObjectKey(uri), dataFactory.build(uri));
	}

	/**
	 * Creates AssetFileDescriptors for local Uris.
	 */
	public static final class AssetFileDescriptorFactory
			implements UriDataFactory<AssetFileDescriptor>, ModelLoaderFactory<Uri, AssetFileDescriptor> {
		public final ContentResolver contentResolver;

		public AssetFileDescriptorFactory(ContentResolver contentResolver) {
			this.contentResolver = contentResolver;
		}

		@Override
		public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
			// The factory serves as its own UriDataFactory, so it passes itself and never uses
			// multiFactory.
			return new UriLoader<AssetFileDescriptor>(this);
		}

		@Override
		public void teardown() {
			// Do nothing.
		}

		@Override
		public DataFetcher<AssetFileDescriptor> build(Uri uri) {
			// Produces AssetFileDescriptor data from the content resolver.
			return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
		}
	}

	/**
	 * Creates ParcelFileDescriptors for local Uris.
	 */
	public static final class ParcelFileDescriptorFactory
			implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriDataFactory<ParcelFileDescriptor> {
		public final ContentResolver contentResolver;

		public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
			this.contentResolver = contentResolver;
		}

		@Override
		public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
			return new UriLoader<ParcelFileDescriptor>(this);
		}

		@Override
		public void teardown() {
			// Do nothing.
		}

		@Override
		public DataFetcher<ParcelFileDescriptor> build(Uri uri) {
			// Produces ParcelFileDescriptor data from the content resolver.
			return new FileDescriptorLocalUriFetcher(contentResolver, uri);
		}
	}

	/**
	 * Creates InputStreams for local Uris.
	 */
	public static final class StreamUriFactory
			implements ModelLoaderFactory<Uri, InputStream>, UriDataFactory<InputStream> {
		public final ContentResolver contentResolver;

		public StreamUriFactory(ContentResolver contentResolver) {
			this.contentResolver = contentResolver;
		}

		@Override
		public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
			return new UriLoader<InputStream>(this);
		}

		@Override
		public void teardown() {
			// Do nothing.
		}

		@Override
		public DataFetcher<InputStream> build(Uri uri) {
			// Produces InputStream data from the content resolver.
			return new StreamLocalUriFetcher(contentResolver, uri);
		}
	}

	/**
	 * Factory interface for building DataFetchers from Uris for specific types of data.
	 *
	 * @param <Data> The type of data the fetchers built by this factory return.
	 */
	public interface UriDataFactory<Data> {
		/**
		 * Builds a fresh fetcher for each load of the given uri.
		 */
		DataFetcher<Data> build(Uri uri);
	}
}
