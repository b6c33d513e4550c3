/*
 * Base type for main-thread coroutine dispatchers that must also implement Delay; subclasses
 * supply both.
 */
package app.hooks

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class MainDispatcher : MainCoroutineDispatcher(), Delay
