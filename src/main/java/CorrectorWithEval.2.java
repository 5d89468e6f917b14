import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CorrectorWithEval {

	HashMap<String, HashMap<String, Integer>> google4grams;
	HashMap<String, HashMap<String, Integer>> google3grams;
	HashMap<String, HashMap<String, ArrayList<String>>> confSets;


	private int getFrequencyOfNgram4thWord(String ngram, int n) {
		Integer out = 0;
		if(n==3) { 
			String[] procSplit = ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();

			//2 inner 3-grams hold the 4th word, so check freq in N-1 corpus of the 2
			trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);

			//get the 3-grams and add freq, don't use google4grams under this
			for(Iterator<String> it3=trigrams.iterator(); it3.hasNext(); ) {
				String ngr = it3.next();
				HashMap<String, Integer> hash3rd = google3grams.get(ngr.substring(0, 2));
				if(hash3rd != null) {
					Integer freq3rd = hash3rd.get(ngr);
					if(freq3rd != null) {
						out = out + freq3rd;
					}							
				}	
			}								
		} else if(n==4) {
			String[] procSplit = ngram.split(" ");
			ArrayList<String> fourgrams = new ArrayList<String>();

			//5-gram has 2 inner 4-grams, so check freq in N-1 corpus of the 2
			fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);

			//get the 4-grams and add freq
			for(Iterator<String> it4=fourgrams.iterator(); it4.hasNext(); ) {
				String ngr = it4.next();
				HashMap<String, Integer> hash4th = google4grams.get(ngr.substring(0, 2));
				if(hash4th != null) {
					Integer freq4th = hash4th.get(ngr);
					if(freq4th != null) {
						out = out + freq4th;
					}							
				}	
			}								

		} else {
			HashMap<String, Integer> hash5th = google4grams.get(ngram.substring(0, 2));
			if(hash5th != null) {
				Integer freq5th = hash5th.get(ngram);
				if(freq5th != null) {
					out = out + freq5th;
				}							
			}			
		}
		return out;
	}

	private int getFrequencyOfNgram5thWord(String ngram, int n) {
		Integer out = 0;
		if(n==3) { 
			String[] procSplit = ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();

			//only 1 inner 3-gram holds the 5th word, so check freq in N-1 corpus of the 1
			trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);

			//get the 3-grams and add freq, don't use google4grams under this
			for(Iterator<String> it3=trigrams.iterator(); it3.hasNext(); ) {
				String ngr = it3.next();
				HashMap<String, Integer> hash3rd = google3grams.get(ngr.substring(0, 2));
				if(hash3rd != null) {
					Integer freq3rd = hash3rd.get(ngr);
					if(freq3rd != null) {
						out = out + freq3rd;
					}							
				}	
			}								
		} else if(n==4) {

			String[] procSplit = ngram.split(" ");
			ArrayList<String> fourgrams = new ArrayList<String>();

			//only 1 inner 4-gram holds the 5th word, so check freq in N-1 corpus of the 1
			fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);

			//get the 4-gram and add freq
			for(Iterator<String> it4=fourgrams.iterator(); it4.hasNext(); ) {
				String ngr = it4.next();
				HashMap<String, Integer> hash4th = google4grams.get(ngr.substring(0, 2));
				if(hash4th != null) {
					Integer freq4th = hash4th.get(ngr);
					if(freq4th != null) {
						out = out + freq4th;
					}							
				}	
			}			

		} else {
			//get the freq of the whole n-gram
			HashMap<String, Integer> hash5th = google4grams.get(ngram.substring(0, 2));
			if(hash5th != null) {
				Integer freq5th = hash5th.get(ngram);
				if(freq5th != null) {
					out = out + freq5th;
				}							
			}			
		}
		return out;
	}

	private ArrayList<String> FifthWord(String ngram) {
		ArrayList<String> list = new ArrayList<String>();
		String[] split = ngram.split(" ");
		if(split.length > 4) {
			ArrayList<String> confSet = getConfSet(split[4]);
			if(confSet!=null) {
				for(Iterator<String> it=confSet.iterator(); it.hasNext(); ) {
					list.add(it.next());
				}
			}
		}
		return list;
	}

	private ArrayList<String> FourthWord(String ngram) {
		ArrayList<String> list = new ArrayList<String>();
		String[] split = ngram.split(" ");
		if(split.length > 3) {
			ArrayList<String> confSet = getConfSet(split[3]);
			if(confSet!=null) {
				for(Iterator<String> it=confSet.iterator(); it.hasNext(); ) {
					list.add(it.next());
				}
			}
		}
		return list;
	}

	private ArrayList<String> ThirdWord(String ngram) {
		ArrayList<String> list = new ArrayList<String>();
		String[] split = ngram.split(" ");
		if(split.length > 2) {
			ArrayList<String> confSet = getConfSet(split[2]);
			if(confSet!=null) {
				for(Iterator<String> it=confSet.iterator(); it.hasNext(); ) {
					list.add(it.next());
				}
			}
		}
		return list;
	}

	private ArrayList<String> SecondWord(String ngram) {
		ArrayList<String> list = new ArrayList<String>();
		String[] split = ngram.split(" ");
		if(split.length > 1) {
			ArrayList<String> confSet = getConfSet(split[1]);
			if(confSet!=null) {
				for(Iterator<String> it=confSet.iterator(); it.hasNext(); ) {
					list.add(it.next());
				}
			}
		}
		return list;
	}

	private ArrayList<String> FirstWord(String ngram) {
		ArrayList<String> list = new ArrayList<String>();
		String[] split = ngram.split(" ");
		if(split.length > 0) {
			ArrayList<String> confSet = getConfSet(split[0]);
			if(confSet!=null) {
				for(Iterator<String> it=confSet.iterator(); it.hasNext(); ) {
					list.add(it.next());
				}
			}
		}
		return list;
	}

	private ArrayList<String> getConfSet(String word) {
		ArrayList<String> confSet;
		try {
			//confusion sets are grouped by word length followed by the first letter
			confSet = confSets.get(word.length()+word.substring(0, 1)).get(word);
		} catch(Exception e) {
			//no group for this word then return an empty list
			confSet = new ArrayList<String>();
		}
		return confSet;
	}

}
