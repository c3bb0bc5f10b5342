/*
 * One class implements three interfaces, and the mode passed to its constructor picks the
 * behaviour. accept forwards its argument to a static ResultsHandler or ResultsLambda function.
 * apply maps its argument through one of three converters. b merges two values with the favorites
 * pair combiner. The same mode number means different things in each method, so a caller must
 * choose a mode that fits the method it will call.
 */
package app.presenter2;

import com.velvalix.app.repository.model.LocationData;


import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapter implements Ce.c_2, Ce.f_2, Ce.b_2 {
	/**
	 * Read by accept and apply; b never reads it.
	 */
	public final int mode;

	public FunctionAdapter(int i) {
		this.mode = i;
	}

	@Override
	public void accept(Object obj) {
		// Modes 0 to 2 and any value above 27 fall to the default. Modes 10, 11, 14, 16, 19 and 20
		// invoke nothing, but their casts still throw ClassCastException when the argument is of
		// another type.
		switch (this.mode) {
			case 3:
				ResultsHandler.sizeOne.invoke(obj);
				return;
			case 4:
				ResultsHandler.sizeTwo.invoke(obj);
				return;
			case 5:
				ResultsHandler.logErrorThree.invoke(obj);
				return;
			case 6:
				ResultsHandler.sizeThree.invoke(obj);
				return;
			case 7:
				ResultsHandler.logErrorFour.invoke(obj);
				return;
			case 8:
				ResultsLambda.reportErrorJ.invoke(obj);
				return;
			case 9:
				ResultsHandler.trackCrash.invoke(obj);
				return;
			case 10: {
				Throwable th = (Throwable) obj;
				return;
			}
			case 11: {
				Throwable th = (Throwable) obj;
				return;
			}
			case 12:
				ResultsHandler.logErrorFive.invoke(obj);
				return;
			case 13:
				ResultsHandler.logErrorSix.invoke(obj);
				return;
			case 14: {
				Throwable th = (Throwable) obj;
				return;
			}
			case 15:
				ResultsHandler.logErrorSeven.invoke(obj);
				return;
			case 16: {
				Throwable th = (Throwable) obj;
				return;
			}
			case 17:
				ResultsHandler.logErrorEight.invoke(obj);
				return;
			case 18:
				ResultsHandler.logErrorTen.invoke(obj);
				return;
			case 19: {
				LocationData data = (LocationData) obj;
				return;
			}
			case 20: {
				Throwable th = (Throwable) obj;
				return;
			}
			case 21:
				ResultsHandler.logErrorEleven.invoke(obj);
				return;
			case 22:
				ResultsHandler.logErrorTwelve.invoke(obj);
				return;
			case 23:
				ResultsHandler.logErrorNine.invoke(obj);
				return;
			case 24:
				ResultsHandler.logErrorFourteen.invoke(obj);
				return;
			case 25:
				ResultsHandler.logErrorThirteen.invoke(obj);
				return;
			case 26:
				ResultsHandler.logErrorSeventeen.invoke(obj);
				return;
			case 27:
				ResultsHandler.logErrorFifteen.invoke(obj);
				return;
			default:
				ResultsHandler.logErrorSixteen.invoke(obj);
				return;
		}
	}

	@Override
	public Object apply(Object obj) {
		// Modes 0 and 1 return lists from resultsThree and resultsTwo, and every other mode builds
		// a SearchResultsState2; a null argument throws at the parameter check before any
		// converter runs.
		switch (this.mode) {
			case 0:
				ResultsHandler resultsHandler = ResultsHandler.resultsThree;
				Intrinsics.checkNotNullParameter(obj, "p0");
				return (List) resultsHandler.invoke(obj);
			case 1:
				ResultsHandler resultsHandler2 = ResultsHandler.resultsTwo;
				Intrinsics.checkNotNullParameter(obj, "p0");
				return (List) resultsHandler2.invoke(obj);
			default:
				ResultsLambda resultsLambda = ResultsLambda.buildFlightResults;
				Intrinsics.checkNotNullParameter(obj, "p0");
				return (SearchResultsState2) resultsLambda.invoke(obj);
		}
	}

	@Override
	public Object b(Object obj, Object obj2) {
		// Both arguments must be non-null, and the combiner's result is cast to Pair, so anything
		// else it returns throws ClassCastException.
		SearchCombiners searchCombiners = SearchCombiners.favoritesPairCombiner;
		Intrinsics.checkNotNullParameter(obj, "p0");
		Intrinsics.checkNotNullParameter(obj2, "p1");
		return (Pair) searchCombiners.invoke(obj, obj2);
	}
}
