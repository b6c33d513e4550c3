package app.glide.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import app.cache.key.ObjectKey;
import load.DataOrigin;
import load.LoadOptions;

/**
 * Loader whose data is the model itself. It accepts every model and does no conversion.
 */
public final class UnitModelLoader<Model> implements DataLoader<Model, Model> {
	@SuppressWarnings("rawtypes")
	public static final UnitModelLoader<?> INSTANCE = new UnitModelLoader();

	@Deprecated
	public UnitModelLoader() {
	}

	@Override
	public DataLoader.LoadData<Model> buildLoadData(Model model, int i, int i2, LoadOptions options) {
		// The key and the data both come straight from the model. Width, height and options are
		// ignored.
		return new DataLoader.LoadData<>(new ObjectKey(model), new ModelDataFetcher<>(model));
	}

	public static final class Factory<Model> implements DataLoaderFactory<Model, Model> {
		@SuppressWarnings("rawtypes")
		public static final Factory<?> FACTORY = new Factory();

		@Deprecated
		public Factory() {
		}

		@SuppressWarnings("unchecked")
		@Override
		public DataLoader<Model, Model> create(MultiLoaderFactory multiModelLoaderFactory) {
			// Every factory hands out the one shared INSTANCE. The unchecked cast holds because
			// the loader keeps no per-type state.
			return (DataLoader<Model, Model>) INSTANCE;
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
		public DataOrigin getDataSource() {
			return DataOrigin.LOCAL;
		}
	}

	@Override
	public boolean handles(Model model) {
		return true;
	}
}
