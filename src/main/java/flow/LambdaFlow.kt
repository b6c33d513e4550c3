/*
 * Flow whose collect runs block with a wrapped collector as receiver.
 */
package flow

class LambdaFlow<T>(val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()
