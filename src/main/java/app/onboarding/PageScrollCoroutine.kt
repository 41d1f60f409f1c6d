@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda of the onboarding screen that moves the pager state to [pageIndex],
 * written out as its `invokeSuspend` state machine.
 */
internal class PageScrollCoroutine(
    private val pagerState: PagerState,
    private val pageIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** State machine label: 0 before the page call, 1 after resuming from it. */
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Move the pager state to the target page.
                result.getOrThrow()
                // The label is set before the call so that a later resume enters branch 1 and does
                // not issue the page call a second time.
                label = 1
                // Only the identity match with the suspension marker means the call suspended; any
                // other result means it finished at once and falls through to return Unit.
                if (PagerState.scrollToPage(pagerState, pageIndex, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                // Resumed after the page call — coroutine complete.
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * The value argument is ignored; only the captured pager state and page index carry over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PageScrollCoroutine(pagerState, pageIndex, completion as Continuation<Any?>)

    /**
     * Each invoke starts a fresh instance with label 0, so separate launches never share progress.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        PageScrollCoroutine(pagerState, pageIndex, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
}
