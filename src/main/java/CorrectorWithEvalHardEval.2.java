import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CorrectorWithEvalHardEval{

    HashMap<String, HashMap<String, Integer>> google4grams;
    HashMap<String, HashMap<String, Integer>> google3grams;

    HashMap<String, HashMap<String, ArrayList<String>>> confSets;


    private int getFrequencyOfNgram4thWord(String term, int tag_type) {
        Integer res = 0;
        if(tag_type == 3) {
            String[] ngram_split = term.split(" ");

            ArrayList<String> ngramsToSearch = new ArrayList<>();
            ngramsToSearch.add(ngram_split[1] + " " + ngram_split[2] + " " + ngram_split[3]);
            ngramsToSearch.add(ngram_split[2] + " " + ngram_split[3] + " " + ngram_split[4]);

            Iterator<String> it_ngram = ngramsToSearch.iterator();

            while(it_ngram.hasNext()) {
                String ngram = it_ngram.next();
                // n-gram tables are bucketed by the first two characters
                HashMap<String, Integer> occXbigram = google3grams.get(ngram.substring(0, 2));
                if(occXbigram != null) {
                    Integer occXtrigram = occXbigram.get(ngram);
                    if(occXtrigram != null)
                        res += occXtrigram;
                }

            }
            return res;
        }

        else if (tag_type == 4) {
            String[] ngram_split = term.split(" ");

            ArrayList<String> ngramsToSearch = new ArrayList<>();
            ngramsToSearch.add(ngram_split[0] + " " + ngram_split[1] + " " + ngram_split[2] + " " + ngram_split[3]);
            ngramsToSearch.add(ngram_split[1] + " " + ngram_split[2] + " " + ngram_split[3] + " " + ngram_split[4]);

            Iterator<String> it_ngram = ngramsToSearch.iterator();

            while(it_ngram.hasNext()) {
                String ngram = it_ngram.next();
                HashMap<String, Integer> occXfivegram = google4grams.get(ngram.substring(0, 2));
                if(occXfivegram != null) {
                    Integer occXtrigram = occXfivegram.get(ngram);
                    if(occXtrigram != null)
                        res += occXtrigram;
                }

            }
            return res;
        }
        else {
            HashMap<String, Integer> occXbigram = google4grams.get(term.substring(0, 2));
            if(occXbigram != null) {
                Integer occXtrigram = occXbigram.get(term);
                if(occXtrigram != null)
                    res = occXtrigram;
            }
            return res;
        }

    }


    private int getFrequencyOfNgram5thWord(String term, int tag_type) {
        Integer res = 0;
        if(tag_type == 3) {
            String[] ngram_split = term.split(" ");

            ArrayList<String> ngramsToSearch = new ArrayList<>();
            ngramsToSearch.add(ngram_split[2] + " " + ngram_split[3] + " " + ngram_split[4]);

            Iterator<String> it_ngram = ngramsToSearch.iterator();

            while(it_ngram.hasNext()) {
                String ngram = it_ngram.next();
                HashMap<String, Integer> occXbigram = google3grams.get(ngram.substring(0, 2));
                if(occXbigram != null) {
                    Integer occXtrigram = occXbigram.get(ngram);
                    if(occXtrigram != null)
                        res += occXtrigram;
                }

            }
            return res;

        }

        else if (tag_type == 4) {
            String[] ngram_split = term.split(" ");

            ArrayList<String> ngramsToSearch = new ArrayList<>();
            ngramsToSearch.add(ngram_split[1] + " " + ngram_split[2] + " " + ngram_split[3] + " " + ngram_split[4]);

            Iterator<String> it_ngram = ngramsToSearch.iterator();

            while(it_ngram.hasNext()) {
                String ngram = it_ngram.next();
                HashMap<String, Integer> occXfivegram = google4grams.get(ngram.substring(0, 2));
                if(occXfivegram != null) {
                    Integer occXtrigram = occXfivegram.get(ngram);
                    if(occXtrigram != null)
                        res += occXtrigram;
                }

            }
            return res;
        }
        else {
            HashMap<String, Integer> occXbigram = google4grams.get(term.substring(0, 2));
            if(occXbigram != null) {
                Integer occXtrigram = occXbigram.get(term);
                if(occXtrigram != null)
                    res = occXtrigram;
            }
            return res;
        }

    }


    private ArrayList<String> FifthWord(String term) {

        ArrayList<String> conf_set = new ArrayList<>();
        String[] term_parts = term.split(" ");

        if (term_parts.length > 4) {
            ArrayList<String> cs = getConfSet(term_parts[4]);
            if(cs != null)
                for(String elem : cs)
                    conf_set.add(elem);

            return conf_set;
        }

        return conf_set;
    }

    private ArrayList<String> FourthWord(String term) {

        ArrayList<String> conf_set = new ArrayList<>();
        String[] term_parts = term.split(" ");

        if (term_parts.length > 3) {
            ArrayList<String> cs = getConfSet(term_parts[3]);
            if(cs != null)
                for(String elem : cs)
                    conf_set.add(elem);

            return conf_set;
        }

        return conf_set;
    }

    private ArrayList<String> ThirdWord(String term) {

        ArrayList<String> conf_set = new ArrayList<>();
        String[] term_parts = term.split(" ");

        if (term_parts.length > 2) {
            ArrayList<String> cs = getConfSet(term_parts[2]);
            if(cs != null)
                for(String elem : cs)
                    conf_set.add(elem);

            return conf_set;
        }

        return conf_set;
    }

    private ArrayList<String> SecondWord(String term) {

        ArrayList<String> conf_set = new ArrayList<>();
        String[] term_parts = term.split(" ");

        if (term_parts.length > 1) {
            ArrayList<String> cs = getConfSet(term_parts[1]);
            if (cs != null)
                for (String elem : cs)
                    conf_set.add(elem);

            return conf_set;
        }

        return conf_set;
    }

    private ArrayList<String> FirstWord(String term) {
        ArrayList<String> conf_set = new ArrayList<>();
        String[] term_parts = term.split(" ");
        if(term_parts.length > 0) {
            ArrayList<String> cs = getConfSet(term_parts[0]);
            if(cs != null)
                for(String elem : cs)
                    conf_set.add(elem);

            return conf_set;
        }
        return conf_set;
    }

    private ArrayList<String> getConfSet(String word) {
        try {
            // confusion sets are grouped by word length followed by the first letter
            return confSets.get(word.length() + word.substring(0, 1)).get(word);
        }
        catch (Exception e) {
            return new ArrayList<>();
        }
    }

}
