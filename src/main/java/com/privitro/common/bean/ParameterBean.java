package com.privitro.common.bean;

import java.util.List;

/**
 * 一个广告位的服务端参数（来自广告配置）
 */
public class ParameterBean {
    private List<IdConf> idConfList;
    private List<LayerConf> layerConfList;
    private List<TypeConf> typeConfList;
    private int splashProb;

    public List<IdConf> getIdConfList() {
        return idConfList;
    }

    public List<LayerConf> getLayerConfList() {
        return layerConfList;
    }

    public List<TypeConf> getTypeConfList() {
        return typeConfList;
    }

    public int getSplashProb() {
        return splashProb;
    }

    /** 按广告单元类型（rType）限制展示次数，showLimit <= 0 不限 */
    public static class IdConf {
        private String type;
        private int showLimit;

        public String getType() {
            return type;
        }

        public int getShowLimit() {
            return showLimit;
        }
    }

    /** 一层瀑布流的并发数、深度、最佳等待与超时（毫秒），requestLimit <= 0 不限请求次数 */
    public static class LayerConf {
        private int layer;
        private int paralNum;
        private int loadDeep;
        private long bestWaitTime;
        private long timeOut;
        private int requestLimit;

        public int getLayer() {
            return layer;
        }

        public int getParalNum() {
            return paralNum;
        }

        public int getLoadDeep() {
            return loadDeep;
        }

        public long getBestWaitTime() {
            return bestWaitTime;
        }

        public long getTimeOut() {
            return timeOut;
        }

        public int getRequestLimit() {
            return requestLimit;
        }
    }

    /** 按渠道类型（cType）限制展示次数，showLimit <= 0 不限 */
    public static class TypeConf {
        private String type;
        private int showLimit;

        public String getType() {
            return type;
        }

        public int getShowLimit() {
            return showLimit;
        }
    }
}
