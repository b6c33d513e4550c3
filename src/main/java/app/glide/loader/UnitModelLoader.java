package app.glide.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.cache.key.ObjectKey;

/**
 * Loader whose data is the model itself. It accepts every model and does no conversion.
 */
public final class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
	@SuppressWarnings("rawtypes")
	public static final UnitModelLoader<?> INSTANCE = new UnitModelLoader();

	@Deprecated
	public UnitModelLoader() {
	}

	@Override
	public ModelLoader.LoadData<Model> buildLoadData(Model model, int i, int i2, Options options) {
		// The key and the data both come straight from the model. Width, height and options are
		// ignored.
		return new ModelLoader.LoadData<>(new ObjectKey(model), new ModelDataFetcher<>(model));
	}

	public static final class Factory<Model> implements ModelLoaderFactory<Model, Model> {
		@SuppressWarnings("rawtypes")
		public static final Factory<?> FACTORY = new Factory();

		@Deprecated
		public Factory() {
		}

		@SuppressWarnings("unchecked")
		@Override
		public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiModelLoaderFactory) {
			// Every factory hands out the one shared INSTANCE. The unchecked cast holds because
			// the loader keeps no per-type state.
			return (ModelLoader<Model, Model>) INSTANCE;
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}

	public static final class ModelDataFetcher<Model> implements DataFetcher<Model> {
		public final Model model;

		public ModelDataFetcher(Model model) {
			this.model = model;
		}

		@Override
		public void loadData(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
			// The data is delivered synchronously on the calling thread, so cancel and cleanup
			// have nothing to undo.
			callback.onDataReady(model);
		}

		@Override
		public void cancel() {
			// Do nothing.
		}

		@Override
		public void cleanup() {
			// Do nothing.
		}

		@SuppressWarnings("unchecked")
		@Override
		public Class<Model> getDataClass() {
			// Reports the model's runtime class rather than the declared type. A null model throws
			// here.
			return (Class<Model>) model.getClass();
		}

		@Override
		public DataSource getDataSource() {
			return DataSource.LOCAL;
		}
	}

	@Override
	public boolean handles(Model model) {
		return true;
	}
}
