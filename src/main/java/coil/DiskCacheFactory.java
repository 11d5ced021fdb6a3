/*
 * A no-argument function whose result is picked by the integer given at construction. For 0 it
 * returns Unit.INSTANCE, and for 1 it reads CacheLocals.LOCAL and returns null. For any other
 * value it builds a RealDiskCache in a coil3_disk_cache directory under the base directory, sized
 * as a share of that volume's capacity.
 */
package coil;

import android.os.StatFs;

import core.Unit;

import disk.DiskCache;
import disk.RealDiskCache;

import files.FileSystems;
import files.Path;

import functions.Function0;

import java.io.File;

import locals.CacheLocals;

import ranges.Ranges;

import state.LocalValue;

public final class DiskCacheFactory implements Function0 {

    public final int i;

    public DiskCacheFactory(int i2) {
        this.i = i2;
    }

    @Override
    public final Object invoke() {
        long j;
        switch (this.i) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                LocalValue localValue = CacheLocals.LOCAL;
                return null;
            default:
                DiskCache.Builder builder = new DiskCache.Builder();
                Path directory = FileSystems.BASE_DIRECTORY.resolve("coil3_disk_cache");
                double d = builder.maxSizePercent;
                if (d > 0.0d) {
                    try {
                        File file = directory.toFile();
                        file.mkdir();
                        StatFs statFs = new StatFs(file.getAbsolutePath());
                        // Volume bytes are block count times block size, so a maxSizePercent of
                        // 0.02 on a 10 GB volume gives about 200 MB, which is then clamped between
                        // the builder's minimum and maximum sizes.
                        j = Ranges.coerceIn((long) (d * (statFs.getBlockCountLong() * statFs.getBlockSizeLong())), builder.minimumMaxSizeBytes, builder.maximumMaxSizeBytes);
                    } catch (Exception unused) {
                        // If creating the directory or querying StatFs throws, the size falls back
                        // to the builder's minimum.
                        j = builder.minimumMaxSizeBytes;
                    }
                } else {
                    j = 0;
                }
                return new RealDiskCache(j, builder.cleanupContext, builder.fileSystem, directory);
        }
    }
}
