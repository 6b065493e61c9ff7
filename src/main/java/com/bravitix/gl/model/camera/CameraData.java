/*
 * Gson fills these classes from the camera list JSON by field name, since no renaming annotations
 * are used, so each field must match its JSON key exactly; a missing key leaves the field null.
 * Each camera has a name, a channel id and a list of weekday rounds with start and end times.
 */
package com.bravitix.gl.model.camera;

import java.util.List;

/**
 * Payload of teacher/cameras: the school's cameras with their open-hour rounds.
 */
public class CameraData {
    private List<CamerasBean> cameras;

    public List<CamerasBean> getCameras() {
        return cameras;
    }

    public static class CamerasBean {
        private String name;
        /**
         * The camera SDK's channel id, passed on as the "chan_no" extra.
         */
        private String channel_no;
        private List<RoundsBean> rounds;

        public String getName() {
            return name;
        }

        public String getChannel_no() {
            return channel_no;
        }

        public List<RoundsBean> getRounds() {
            return rounds;
        }

        public static class RoundsBean {
            /**
             * The weekday number as the server sends it; nothing here maps it to a day name.
             */
            private int weekday;
            /**
             * "HH:mm".
             */
            private String time_start;
            /**
             * Kept as raw text; nothing here checks that it falls after time_start.
             */
            private String time_end;

            public int getWeekday() {
                return weekday;
            }

            public String getTime_start() {
                return time_start;
            }

            public String getTime_end() {
                return time_end;
            }
        }
    }
}
