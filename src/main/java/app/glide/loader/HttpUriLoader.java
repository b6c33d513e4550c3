package app.glide.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Loads data for {@link Uri Uris} with an http or https scheme by handing a {@link GlideUrl}
 * to a wrapped {@link ModelLoader}.
 */
public final class HttpUriLoader<Data> implements ModelLoader {

	/**
	 * Matching is exact and case-sensitive, so "HTTP" is not in this set.
	 */
	public static final Set<String> SCHEMES =
			Collections.unmodifiableSet(
					new HashSet<>(Arrays.asList("http", "https")));

	public final ModelLoader<GlideUrl, Data> urlLoader;

	public HttpUriLoader(ModelLoader<GlideUrl, Data> loader) {
		this.urlLoader = loader;
	}

	@Override
	public boolean handles(Object uri) {
		return SCHEMES.contains(((Uri) uri).getScheme());
	}

	@Override
	public ModelLoader.LoadData buildLoadData(Object u, int width, int height, Options o) {
		Uri uri = (Uri) u;
		// The full uri string becomes a GlideUrl. Size and options pass through unchanged to the
		// wrapped loader.
		return urlLoader.buildLoadData(new GlideUrl(uri.toString()),
				width, height, o);
	}

	/**
	 * Factory for loading {@link InputStream InputStreams} from http/https {@link Uri Uris}.
	 */
	public static final class HttpUriFactory implements ModelLoaderFactory<Uri, InputStream> {
		@Override
		public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
			// The GlideUrl-to-InputStream loader is resolved once, when this loader is created.
			return new HttpUriLoader<InputStream>(multiFactory.build(GlideUrl.class, InputStream.class));
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}
}
