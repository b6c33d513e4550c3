package app.glide.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import load.LoadOptions;

/**
 * Loads data for {@link Uri Uris} with an http or https scheme by handing a {@link WebUrl}
 * to a wrapped {@link DataLoader}.
 */
public final class HttpUriLoader<Data> implements DataLoader {

	/**
	 * Matching is exact and case-sensitive, so "HTTP" is not in this set.
	 */
	public static final Set<String> SCHEMES =
			Collections.unmodifiableSet(
					new HashSet<>(Arrays.asList("http", "https")));

	public final DataLoader<WebUrl, Data> urlLoader;

	public HttpUriLoader(DataLoader<WebUrl, Data> loader) {
		this.urlLoader = loader;
	}

	@Override
	public boolean handles(Object uri) {
		return SCHEMES.contains(((Uri) uri).getScheme());
	}

	@Override
	public DataLoader.LoadData buildLoadData(Object u, int width, int height, LoadOptions o) {
		Uri uri = (Uri) u;
		// The full uri string becomes a WebUrl. Size and options pass through unchanged to the
		// wrapped loader.
		return urlLoader.buildLoadData(new WebUrl(uri.toString()),
				width, height, o);
	}

	/**
	 * Factory for loading {@link InputStream InputStreams} from http/https {@link Uri Uris}.
	 */
	public static final class HttpUriFactory implements DataLoaderFactory<Uri, InputStream> {
		@Override
		public DataLoader<Uri, InputStream> create(MultiLoaderFactory multiFactory) {
			// The WebUrl-to-InputStream loader is resolved once, when this loader is created.
			return new HttpUriLoader<InputStream>(multiFactory.build(WebUrl.class, InputStream.class));
		}
	}
}
