/*
 * Dagger factory for GalleryRepository. Each get() resolves the opened-images DAO, the app data
 * preferences and the tomorrow-gallery DAO from their providers and passes them to a new
 * GalleryRepositoryImpl.
 */
package providers;

import app.cache.OpenImagesDao;
import app.cache.OpenTomorrowGalleryDao;
import app.chat.repository.GalleryRepositoryImpl;
import app.data.AppDataPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import repositories.GalleryRepository;

public final class GalleryRepositoryFactory implements Factory<GalleryRepository> {
    public final Provider<OpenImagesDao> openImagesDao;
    public final Provider<AppDataPrefs> appPreferences;
    public final Provider<OpenTomorrowGalleryDao> openTomorrowGalleryDao;

    public GalleryRepositoryFactory(Provider openImagesDao, Provider appPreferences, Provider openTomorrowGalleryDao) {
        this.openImagesDao = openImagesDao;
        this.appPreferences = appPreferences;
        this.openTomorrowGalleryDao = openTomorrowGalleryDao;
    }

    @Override
    public GalleryRepository get() {
        // The argument order follows GalleryRepositoryImpl's constructor: images DAO, preferences,
        // then the tomorrow-gallery DAO.
        return new GalleryRepositoryImpl(openImagesDao.get(), appPreferences.get(), openTomorrowGalleryDao.get());
    }
}
