/*
 * Caches remote images as PNG files in app-private directories so that model objects can point at
 * a local file instead of a URL. The bulk methods take a list of models. For each category they
 * launch a background clean of stale files, then set each item's URI through saveOrRetrieve.
 * saveOrRetrieve returns the cached path if the file exists; otherwise it starts writeToDisk in
 * the background and returns the URL. All background work shares one supervisor scope on the
 * default dispatcher.
 */
package com.ralrera.ralrera.imageCachingService.client

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ralrera.ralrera.imageCachingService.ImageCachingService
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.Supplement
import com.ralrera.ralrera.models.VSMenuItem
import com.ralrera.ralrera.models.VSNestedMenuItem
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageCachingServiceImpl(
    context: Context
): ImageCachingService {
    override var mContext: Context = context
    /**
     * A SupervisorJob keeps one failed download or clean from cancelling the other coroutines
     * launched in this scope.
     */
    override val job: CompletableJob = SupervisorJob()
    override val scope: CoroutineScope = CoroutineScope(job + Dispatchers.Default)

    /**
     * Returns the local file path when the image is already cached. Otherwise it starts a
     * background download and returns the remote URL, so callers get a usable address either way
     * and later calls get the file path. A null URL gives null.
     */
    override fun saveOrRetrieve(imageUrl: String?, directory: String): String? {
        imageUrl ?: return null
        // The cache key is only the last path segment, so "x/a.png" and "y/a.png" map to the same
        // file.
        val fileName = getFileName(imageUrl)

        return if (doesFileExist(fileName, directory)) {
            readFromDisk(fileName, directory).path
        } else {
            scope.launch {
                writeToDisk(imageUrl, directory)
            }
            imageUrl
        }
    }

    override fun readFromDisk(imageName: String, directory: String): File {
        // getDir creates the directory if it is missing.
        val dir = mContext.getDir(directory, Context.MODE_PRIVATE)
        return File(dir, imageName)
    }

    override suspend fun writeToDisk(imageUrl: String, directory: String) {
        withContext(Dispatchers.Default) {
            val fileName = getFileName(imageUrl)
            // Glide's own memory and disk caches are skipped; the only copy kept is the file
            // written below.
            val options = RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)

            try {
                // submit().get() blocks this worker thread until the bitmap is loaded. If loading
                // throws, no file is created, so a later saveOrRetrieve starts another download.
                val bitmap = Glide.with(mContext).asBitmap().encodeFormat(Bitmap.CompressFormat.PNG).load(imageUrl).apply(options).submit().get()
                val dir = mContext.getDir(directory, Context.MODE_PRIVATE)
                val file = File(dir, fileName)

                val fileOutputStream = FileOutputStream(file)
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: Exception) {
            }
        }
    }


    override fun getFileName(url: String): String {
        return url.split('/').last()
    }

    override fun doesFileExist(imageName: String, directory: String): Boolean {
        return try {
            val dir = mContext.getDir(directory, Context.MODE_PRIVATE)
            File(dir, imageName).exists()
        } catch (e: Exception) {
            false
        }
    }

    override fun bulkInsertPrograms(programs: List<Program>) {
        // The clean is launched before the URIs are set, but it runs concurrently with the
        // downloads it may race against.
        val membersPortalImageUrls = programs.map { it.image.url }

        scope.launch {
            bulkClean(membersPortalImageUrls, MEMBER_PORTALS_DIRECTORY)
        }

        programs.forEach {
            it.image.uri = saveOrRetrieve(it.image.url, MEMBER_PORTALS_DIRECTORY)
        }
    }

    override fun bulkInsertSupplements(supplements: List<Supplement>) {
        val membersPortalImageUrls = supplements.map { it.imageUrl }

        scope.launch {
            bulkClean(membersPortalImageUrls, SUPPLEMENTS_DIRECTORY)
        }

        supplements.forEach {
            it.imageUri = saveOrRetrieve(it.imageUrl, SUPPLEMENTS_DIRECTORY)
        }
    }

    override fun bulkInsertVSNestedMenuItems(menuNestedItems: List<VSNestedMenuItem>) {
        // Icon and header files share one directory, so both URL lists go to the clean; otherwise
        // it would delete the headers.
        val menuNestedItemUrls = menuNestedItems.map { it.iconImageUrl } + menuNestedItems.map { it.headerImageUrl }
        scope.launch {
            bulkClean(menuNestedItemUrls, VS_NESTED_MENU_DIRECTORY)
        }

        menuNestedItems.forEach {
            it.uri = saveOrRetrieve(it.iconImageUrl, VS_NESTED_MENU_DIRECTORY)
            it.headerUri = saveOrRetrieve(it.headerImageUrl, VS_NESTED_MENU_DIRECTORY)
        }

        // Recurses into the child items of all entries at once, so one clean keeps every child's
        // image; their element type decides which directory they go to.
        bulkInsert(menuNestedItems.flatMap { it.items })
    }

    override fun bulkInsertVSMenuItems(menuItems: List<VSMenuItem>) {
        val menuItemUrls = menuItems.map { it.iconImageUrl }
        scope.launch {
            bulkClean(menuItemUrls, VS_MENU_DIRECTORY)
        }

        for (item in menuItems) {
            item.uri = saveOrRetrieve(item.iconImageUrl, VS_MENU_DIRECTORY)
        }
    }

    override fun <T> bulkInsert(collection: List<T>) {
        // An empty list must return here because all() is true on an empty list, so it would match
        // every type and run all four inserts.
        if (collection.isEmpty()) {
            return
        }

        // Each branch matches only if every element has that type. A list mixing types matches
        // none and is ignored.
        checkType<Program>(collection)?.let {
            bulkInsertPrograms(it)
        }

        checkType<Supplement>(collection)?.let {
            bulkInsertSupplements(it)
        }

        checkType<VSNestedMenuItem>(collection)?.let {
            bulkInsertVSNestedMenuItems(it)
        }

        checkType<VSMenuItem>(collection)?.let {
            bulkInsertVSMenuItems(it)
        }
    }

    /**
     * Deletes each file in the directory whose name is not the file name of any given URL. For
     * example, with a.png and b.png on disk and only ".../a.png" passed, b.png is deleted.
     */
    override suspend fun bulkClean(imageUrls: List<String>, directory: String) {
        withContext(Dispatchers.Default) {
            val dir = mContext.getDir(directory, Context.MODE_PRIVATE)
            // If listFiles returns null, nothing is deleted.
            val fileNames = dir?.listFiles()?.map {
                it.name
            }

            val imageUrlFileNames = imageUrls.map {
                getFileName(it)
            }

            val imagesToDelete =  fileNames?.filterNot { it in imageUrlFileNames }

            imagesToDelete?.forEach {
                readFromDisk(it, directory).delete()
            }
        }
    }

    // Returns the list typed as List<T> when every element is a T, otherwise null.
    private inline fun <reified T> checkType(list: List<Any?>): List<T>? {
        // Because of type erasure the cast itself cannot fail; the all() check is what decides the
        // result.
        @Suppress("UNCHECKED_CAST")
        return list.takeIf { it.all {
            it is T
        }}as? List<T>
    }

    /**
     * Each category has its own directory because bulkClean removes everything in a directory not
     * named by that category's URLs.
     */
    companion object {
        const val MEMBER_PORTALS_DIRECTORY = "member_portals"
        const val SUPPLEMENTS_DIRECTORY = "supplements"
        const val VS_MENU_DIRECTORY = "vs_menu"
        const val VS_NESTED_MENU_DIRECTORY = "vs_nested_menu"
    }
}
