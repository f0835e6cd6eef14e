package co.brivenia.richmanmarket.utils

import android.support.v4.content.FileProvider

/**
 * Serves the image pickers' authority, "permissions.dispatcher.fileprovider", beside the app's own
 * "<package>.fileprovider": the support FileProvider reads its paths under one authority per
 * provider, so each authority has a provider class of its own.
 */
class PickerFileProvider : FileProvider()
