import edu.berkeley.nlp.lm.NgramLanguageModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

public class CorrectorWithEval {


	NgramLanguageModel<String> lm;

	ArrayList<String> stopWords;

    public HashMap<Integer,ArrayList<String>> runCorrector(String text) {
    	try {
    		Scanner s = new Scanner(text);
    		HashMap<Integer,ArrayList<String>> sugg = new HashMap<>();
    		if (s.hasNext()) {
    			System.currentTimeMillis();
    			String current = s.nextLine();	
        		System.out.println("-------------------------LMDP--------------------------");

    			//make all lowercase
    			current = current.toLowerCase();

    			//get all five-grams
    			ArrayList<String> fiveGrams = new ArrayList<>();
    			String[] words = current.split(" ");	
    			for (int i = 0; i < words.length - 4; i++) {
    				String fiveGram = "";
    				for (int j = i; (j < 5+i) && (j < words.length); j++) {
    					fiveGram+=words[j]+" ";
    				}
    				fiveGram = fiveGram.substring(0,fiveGram.length()-1);
    				if (!fiveGrams.contains(fiveGram)) {
    					fiveGrams.add(fiveGram);
    				}
    			}
    			Iterator<String> itfive = fiveGrams.iterator();
    			int counter=0;
    			
    			List<String> noisyList = Arrays.asList(current.trim().split("\\s+"));
                float noisyScore = lm.scoreSentence(noisyList);
    			
    			while(itfive.hasNext()) {
    				String ngram = itfive.next();
    				
    				//getting all candidates of all 5 words
    				ArrayList<String> firstWordConfList = FirstWord(ngram);
    				ArrayList<String> secondWordConfList = SecondWord(ngram);
    				ArrayList<String> thirdWordConfList = ThirdWord(ngram);
    				ArrayList<String> fourthWordConfList = FourthWord(ngram);
    				ArrayList<String> fifthWordConfList = FifthWord(ngram);
    				String[] spl = ngram.split(" ");
    				
    				if (counter == 0) {
    					//on first ngram only
    					//weighted frequency of the 5-, 4- and 3-grams
    					int freq1 = getFrequencyOfNgram1stWord(ngram,5)*10 + getFrequencyOfNgram1stWord(ngram,4)*5 + getFrequencyOfNgram1stWord(ngram,3);
    					Iterator<String> it1 = firstWordConfList.iterator();
    					while (it1.hasNext()) {
    						String w = it1.next();
    						String next = w + " " + spl[1] + " " + spl[2] + " " + spl[3] + " " + spl[4];
    						int nextFreq = getFrequencyOfNgram1stWord(next,5)*10 + getFrequencyOfNgram1stWord(next,4)*5 + getFrequencyOfNgram1stWord(next,3);
    						if (nextFreq > freq1) {

    							String[] originalNgram = current.split(" ");
    							String candidate = "";
    							for (int i = 0; i < originalNgram.length; i++) {
    								if (i==counter) {
    									candidate+=w + " ";
    								} else {
    									candidate+=originalNgram[i]+" ";
    								}
    							}
    							candidate = candidate.substring(0,candidate.length()-1);
    							
    							List<String> candidateList = Arrays.asList(candidate.trim().split("\\s+"));
                                float candidateScore = lm.scoreSentence(candidateList);

                                boolean keep = true;
                                if (stopWords.contains(w)) {
                                    if (candidateScore < noisyScore) keep = false;
                                }
                                
                                if (keep) {
        							//grammar check!!
                                	if (grammarCheck(candidate,counter)) {
                        				ArrayList<String> suggestionList = sugg.get(new Integer(counter));
               
                        				if (suggestionList==null) {
                        					suggestionList = new ArrayList<String>();
                        				}
                        				if (!suggestionList.contains(w)) {
                        					suggestionList.add(w);
                        				}
                        				sugg.put(new Integer(counter), suggestionList);
    								}                                             					
                                }
    						}
    					}
    					//same thing for second word
    					int freq2 = getFrequencyOfNgram2ndWord(ngram,5)*10 + getFrequencyOfNgram2ndWord(ngram,4)*5 + getFrequencyOfNgram2ndWord(ngram,3);
    					Iterator<String> it2 = secondWordConfList.iterator();
    					while (it2.hasNext()) {
    						String w = it2.next();
    						
    						String next = words[0] +" " + w + " " + spl[2] + " " + spl[3] + " " + spl[4];
    						int nextFreq = getFrequencyOfNgram2ndWord(next,5)*10 + getFrequencyOfNgram2ndWord(next,4)*5 + getFrequencyOfNgram2ndWord(next,3);
    						
    						if (nextFreq > freq2) {


    							String[] originalNgram = current.split(" ");
    							String candidate = "";
    							for (int i = 0; i < originalNgram.length; i++) {
    								if (i==counter+1) {
    									candidate+=w +" " ;
    								} else {
    									candidate+=originalNgram[i]+" ";
    								}
    							}
    							candidate = candidate.substring(0,candidate.length()-1);
                                
    							List<String> candidateList = Arrays.asList(candidate.trim().split("\\s+"));
                                float candidateScore = lm.scoreSentence(candidateList);

                                boolean keep = true;
                                if (stopWords.contains(w)) {
                                    if (candidateScore < noisyScore) keep = false;
                                }
                                
                                if (keep) {
        							//grammar check!!
                                	if (grammarCheck(candidate,counter+1)) {
                        				ArrayList<String> suggestionList = sugg.get(new Integer(counter+1));
               
                        				if (suggestionList==null) {
                        					suggestionList = new ArrayList<String>();
                        				}
                        				if (!suggestionList.contains(w)) {
                        					suggestionList.add(w);
                        				}
                        				sugg.put(new Integer(counter+1), suggestionList);
    								}                                             					
                                }
    						}
    					}
    				}
    				
    				//find frequency values of ngrams
    				int freq3 = getFrequencyOfNgram3rdWord(ngram,5)*10 + getFrequencyOfNgram3rdWord(ngram,4)*5 + getFrequencyOfNgram3rdWord(ngram,3);
    				Iterator<String> it3 = thirdWordConfList.iterator();
    				while (it3.hasNext()) {
    					String w = it3.next();

						String next = spl[0] +" " + spl[1] + " " + w + " " + spl[3] + " " + spl[4];
						int nextFreq = getFrequencyOfNgram3rdWord(next,5)*10 + getFrequencyOfNgram3rdWord(next,4)*5 + getFrequencyOfNgram3rdWord(next,3);

    					if (nextFreq > freq3) {
							String[] originalNgram = current.split(" ");
							String candidate = "";
							for (int i = 0; i < originalNgram.length; i++) {
								if (i==counter+2) {
									candidate+=w+" ";
								} else {
									candidate+=originalNgram[i]+" ";
								}
							}
							candidate = candidate.substring(0,candidate.length()-1);

							List<String> candidateList = Arrays.asList(candidate.trim().split("\\s+"));
                            float candidateScore = lm.scoreSentence(candidateList);

                            boolean keep = true;
                            if (stopWords.contains(w)) {
                                if (candidateScore < noisyScore) keep = false;
                            }
                            
                            if (keep) {
    							//grammar check!!
                            	if (grammarCheck(candidate,counter+2)) {
                    				ArrayList<String> suggestionList = sugg.get(new Integer(counter+2));
           
                    				if (suggestionList==null) {
                    					suggestionList = new ArrayList<String>();
                    				}
                    				if (!suggestionList.contains(w)) {
                    					suggestionList.add(w);
                    				}
                    				sugg.put(new Integer(counter+2), suggestionList);
								}                                             					
                            }
						}
    				}
    				
    				if (counter==fiveGrams.size()-1) {
        				//4th and 5th word, on last ngram only
        				//find frequency values of ngrams
        				int freq4 = getFrequencyOfNgram4thWord(ngram,5)*10 + getFrequencyOfNgram4thWord(ngram,4)*5 + getFrequencyOfNgram4thWord(ngram,3);
        				Iterator<String> it4 = fourthWordConfList.iterator();
        				while (it4.hasNext()) {
        					String w = it4.next();
    						String next = spl[0] +" " + spl[1] + " " + spl[2]  + " " + w + " " + spl[4];
    						int nextFreq = getFrequencyOfNgram4thWord(next,5)*10 + getFrequencyOfNgram4thWord(next,4)*5 + getFrequencyOfNgram4thWord(next,3);

        					if (nextFreq > freq4) {
    							String[] originalNgram = current.split(" ");
    							String candidate = "";
    							for (int i = 0; i < originalNgram.length; i++) {
    								if (i==counter+3) {
    									candidate+=w+" ";
    								} else {
    									candidate+=originalNgram[i]+" ";
    								}
    							}
    							candidate = candidate.substring(0,candidate.length()-1);
    							
    							List<String> candidateList = Arrays.asList(candidate.trim().split("\\s+"));
                                float candidateScore = lm.scoreSentence(candidateList);

                                boolean keep = true;
                                if (stopWords.contains(w)) {
                                    if (candidateScore < noisyScore) keep = false;
                                }
                                
                                if (keep) {
        							//grammar check!!
                                	if (grammarCheck(candidate,counter+3)) {
                        				ArrayList<String> suggestionList = sugg.get(new Integer(counter+3));
               
                        				if (suggestionList==null) {
                        					suggestionList = new ArrayList<String>();
                        				}
                        				if (!suggestionList.contains(w)) {
                        					suggestionList.add(w);
                        				}
                        				sugg.put(new Integer(counter+3), suggestionList);
    								}                                             					
                                }
    						}
        				}
        				
        				int freq5 = getFrequencyOfNgram5thWord(ngram,5)*10 + getFrequencyOfNgram5thWord(ngram,4)*5 + getFrequencyOfNgram5thWord(ngram,3);
        				Iterator<String> it5 = fifthWordConfList.iterator();
        				while (it5.hasNext()) {
        					String w = it5.next();
    						String next = spl[0] +" " + spl[1] + " " + spl[2]  + " " + spl[3] + " " + w;
    						int nextFreq = getFrequencyOfNgram5thWord(next,5)*10 + getFrequencyOfNgram5thWord(next,4)*5 + getFrequencyOfNgram5thWord(next,3);
    						if (nextFreq > freq5) {
    							String[] originalNgram = current.split(" ");
    							String candidate = "";
    							for (int i = 0; i < originalNgram.length; i++) {
    								if (i==counter+4) {
    									candidate+=w + " ";
    								} else {
    									candidate+=originalNgram[i]+" ";
    								}
    							}
    							candidate = candidate.substring(0,candidate.length()-1);

    							List<String> candidateList = Arrays.asList(candidate.trim().split("\\s+"));
                                float candidateScore = lm.scoreSentence(candidateList);

                                boolean keep = true;
                                if (stopWords.contains(w)) {
                                    if (candidateScore < noisyScore) keep = false;
                                }
                                
                                if (keep) {
        							//grammar check!!
                                	if (grammarCheck(candidate,counter+4)) {
                        				ArrayList<String> suggestionList = sugg.get(new Integer(counter+4));
               
                        				if (suggestionList==null) {
                        					suggestionList = new ArrayList<String>();
                        				}
                        				if (!suggestionList.contains(w)) {
                        					suggestionList.add(w);
                        				}
                        				sugg.put(new Integer(counter+4), suggestionList);
    								}                                             					
                                }
    						}
    					}
    				} 
    				counter++;
    			}
    			System.currentTimeMillis();
    			System.out.println(sugg);
        		
    			return sugg;
    		} else {
    			s.close();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
        
        
        return null;
    }
	
}
