// Stand-in for Compose's PagerState, which no registry here serves.
package t0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for Compose's PagerState: the current page of a pager of pageCount pages.
 */
public final class r_2 {
    public int currentPage;
    public final int pageCount;

    public r_2(int currentPage, int pageCount) {
        this.currentPage = currentPage;
        this.pageCount = pageCount;
    }

    /** Moves the state to page, kept within the pager; finishes at once, without suspending. */
    public static Object g(r_2 state, int page, Continuation<? super Unit> continuation) {
        state.currentPage = Math.max(0, Math.min(page, state.pageCount - 1));
        return Unit.INSTANCE;
    }
}
