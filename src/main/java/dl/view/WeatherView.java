/*
 * Lists the calls a weather presenter makes on its page: loading on and off, an empty state, the
 * live reading and the forecast list.
 */
package dl.view;

import app.model.RecordItem;
import app.model.RecordList;
import dl.observer.Observer2;

/** The weather page, as its presenter sees it. */
public interface WeatherView extends Observer2 {

    void hideLoading();

    void showLoading(String loadingText);

    void showNoData();

    void showLiveWeather(RecordItem item);

    void showForecastWeather(RecordList recordList);
}
