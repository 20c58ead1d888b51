package net.it.work.common.bean;

import java.util.List;

/**
 * Quiz questions: type 1 is a text question, other types show the picture in resource.
 */
public class AnswerGameInfo {
    public List<ListBean> list;

    public static class ListBean {
        private int id;
        private int type;
        private String question;
        private String resource;
        private String option_one;
        private String option_two;
        private String answer;

        public int getType() {
            return type;
        }

        public String getQuestion() {
            return question;
        }

        public String getResource() {
            return resource;
        }

        public String getOption_one() {
            return option_one;
        }

        public String getOption_two() {
            return option_two;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
