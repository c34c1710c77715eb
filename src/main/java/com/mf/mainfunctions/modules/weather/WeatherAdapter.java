package com.mf.mainfunctions.modules.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mf.mainfunctions.R;

import app.model.RecordList;
import dl.util.WeatherUtils;

/** The forecast rows of the weather page: day, weather icon and type, temperature range, wind. */
public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.DayHolder> {

    private final Context context;
    private RecordList data;

    public WeatherAdapter(Context context) {
        this.context = context;
    }

    public void setData(RecordList data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null || data.list == null ? 0 : data.list.size();
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(context).inflate(R.layout.item_weather_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        RecordList.Day day = data.list.get(position);
        holder.tvDate.setText(day.date);
        holder.ivIcon.setImageResource(WeatherUtils.getWeatherIcon(day.weatherType));
        holder.tvType.setText(day.weatherType);
        holder.tvTemp.setText(context.getString(R.string.weather_temp_range, day.low, day.high));
        holder.tvWind.setText(context.getString(R.string.weather_wind, day.windDirection, day.windPower));
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final ImageView ivIcon;
        final TextView tvType;
        final TextView tvTemp;
        final TextView tvWind;

        DayHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_day_date);
            ivIcon = itemView.findViewById(R.id.iv_day_weather);
            tvType = itemView.findViewById(R.id.tv_day_weather);
            tvTemp = itemView.findViewById(R.id.tv_day_temp);
            tvWind = itemView.findViewById(R.id.tv_day_wind);
        }
    }
}
