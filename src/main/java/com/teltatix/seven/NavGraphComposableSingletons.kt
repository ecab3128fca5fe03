/*
 * Holds one reusable destination lambda that draws WebViewScreen and ignores its back-stack entry.
 */
package com.teltatix.seven

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object NavGraphComposableSingletons {
  val webViewScreen: @Composable (NavBackStackEntry) -> Unit = {
    WebViewScreen()
  }

}
