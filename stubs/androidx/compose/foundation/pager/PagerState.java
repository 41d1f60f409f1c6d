// Stand-in for Compose's PagerState, which no registry here serves.
package androidx.compose.foundation.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for Compose's PagerState: the current page of a pager of pageCount pages.
 */
public final class PagerState {
    public int currentPage;
    public final int pageCount;

    public PagerState(int currentPage, int pageCount) {
        this.currentPage = currentPage;
        this.pageCount = pageCount;
    }

    /** Moves the state to page, kept within the pager; finishes at once, without suspending. */
    public static Object scrollToPage(PagerState state, int page, Continuation<? super Unit> continuation) {
        state.currentPage = Math.max(0, Math.min(page, state.pageCount - 1));
        return Unit.INSTANCE;
    }
}
