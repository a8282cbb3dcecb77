/*
 * Tests the shared view-model flow with Sum, a minimal subclass: events pass through
 * eventsToResults, reduce folds each result into the state, and error results also become effects.
 * The state starts at the value given to super, and a new subscriber gets the latest state.
 */
package viewmodel;



import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    /** Adds each event to the state; a negative event fails the results stream. */
    static final class Sum extends BaseViewModel<Integer, Integer, Integer, String> {
        Sum() {
            super(0);
        }

        /**
         * A thrown exception here reaches reduce as an Error result, as the second test shows,
         * rather than ending the stream.
         */
        @Override
        protected Observable<ViewState<? extends Integer>> eventsToResults(Observable<Integer> upstream) {
            return upstream.map(i -> {
                if (i < 0) {
                    throw new IllegalArgumentException("negative");
                }
                return new ViewState.Content<>(i);
            });
        }

        @Override
        protected Integer reduce(Integer previous, ViewState<? extends Integer> lce) {
            // Content adds to the state, so 2 then 3 gives 0, 2, 5; any other result sets it to
            // -1.
            return lce instanceof ViewState.Content ? previous + ((ViewState.Content<? extends Integer>) lce).getContentPacket() : -1;
        }

        @Override
        protected Observable<String> resultsToEffects(Observable<ViewState<? extends Integer>> results) {
            // Only Error results give effects, each the message of its throwable.
            return results.ofType(ViewState.Error.class).map(e -> e.getThrowable().getMessage());
        }
    }

    @Test
    public void eventsAreReducedIntoStateAndALateSubscriberGetsTheLastOne() {
        Sum vm = new Sum();
        TestObserver<Integer> first = vm.getViewState().test();
        vm.sendEvent(2);
        vm.sendEvent(3);
        first.assertValues(0, 2, 5);
        // A second subscriber gets just the latest state, 5, not the history.
        vm.getViewState().test().assertValue(5);
    }

    @Test
    public void aFailureBecomesAnErrorStateAndEffectAndLaterEventsStillCount() {
        Sum vm = new Sum();
        TestObserver<Integer> state = vm.getViewState().test();
        TestObserver<String> effects = vm.getViewEffects().test();
        vm.sendEvent(-1);
        vm.sendEvent(4);
        // -1 fails and sets the state to -1; 4 then adds to it, giving 3.
        state.assertValues(0, -1, 3);
        effects.assertValue("negative");
    }

    @Test
    public void clearingEndsTheViewsSubscriptions() {
        Sum vm = new Sum();
        TestObserver<Integer> state = vm.getViewState().test();
        vm.onCleared();
        vm.sendEvent(7);
        // After onCleared nothing new reaches the subscriber, so only the initial 0 is seen.
        state.assertValues(0);
    }
}
