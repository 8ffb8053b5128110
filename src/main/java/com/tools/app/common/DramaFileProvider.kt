/*
 * Subclasses the AndroidX FileProvider unchanged, giving the app its own provider class.
 */
package com.tools.app.common

import androidx.core.content.FileProvider

class DramaFileProvider : FileProvider()
