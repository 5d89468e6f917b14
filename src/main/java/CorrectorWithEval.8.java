import edu.berkeley.nlp.lm.NgramLanguageModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

public class CorrectorWithEval{
	NgramLanguageModel<String> lm;

	// Takes the first line of the text and, for each 5-gram of it, suggests confusable words whose
	// substitution gives a higher weighted 4-gram frequency than the original. Keys are word positions.
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline4grams(String text){
		try{
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();

			while(s.hasNext()){
				long millis = System.currentTimeMillis();	

				String line = s.nextLine();
				String ngram;

				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();

				String[] split = line.split(" ");
				for(int i = 0; i < split.length-4; i++){
					String tmp = "";
					for(int j = i; j < 5+i && j < split.length; j++){
						tmp = tmp + split[j] + " ";
					}
					tmp = tmp.substring(0, tmp.length()-1);
	
					if(!fivegrams.contains(tmp)){
						fivegrams.add(tmp);
					}
				}

				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount = 0;

			    List<String> words = Arrays.asList(line.trim().split("\\s+"));
	            lm.scoreSentence(words);

				while (itfive.hasNext()){
					ngram = itfive.next(); 

			   		ArrayList<String> firstWordConfList = FirstWord(ngram);
		            ArrayList<String> secondWordConfList = SecondWord(ngram);
		            ArrayList<String> thirdWordConfList = ThirdWord(ngram);
		            ArrayList<String> fourthWordConfList = FourthWord(ngram);
		            ArrayList<String> fifthWordConfList = FifthWord(ngram);

		            String[] splitNgram = ngram.split(" ");

		            if(ngramCount == 0){

		                //1ST WORD
		                int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram, 4) * 5;
		                Iterator<String> it1 = firstWordConfList.iterator();

		                while(it1.hasNext()){

		                    String word = it1.next();
		                    String testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
		                    int freq = getFrequencyOfNgram1stWord(testNgram, 4) * 5; 

		                    if (freq > frequencyOfNgram1st){

		                        String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount)
		                                sentenceTest += word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }

		                        sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

			       			    List<String> testWords = Arrays.asList(sentenceTest.trim().split("\\s+"));
	            				lm.scoreSentence(testWords);

		                        ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
		                        if(sug == null)
		                            sug = new ArrayList<String>();

		                        if(!sug.contains(word)){
		                            sug.add(word);
		                        }
		                        
		                        suggestions.put(new Integer(ngramCount), sug);
		                    }
		                }

		                //2ND WORD
		                int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram, 4) * 5;
		                Iterator<String> it2 = secondWordConfList.iterator();

		                while(it2.hasNext()){

		                    String word = it2.next();
		                    String testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];                
		                    int freq = getFrequencyOfNgram2ndWord(testNgram, 4) * 5; 

		                    if (freq > frequencyOfNgram2nd){
		                        
		                        String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount + 1)
		                                sentenceTest = word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }
		                        sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

				       			List<String> testWords = Arrays.asList(sentenceTest.trim().split("\\s+"));
		        				lm.scoreSentence(testWords);

		                        ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
		                        if(sug == null)
		                            sug = new ArrayList<String>();
		                        
		                        if(!sug.contains(word)){
		                            sug.add(word);
		                        } 

		                        suggestions.put(new Integer(ngramCount+1), sug);
		                    }
		                }
		            }

		            //3RD WORD
		            int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram, 4) * 5;
		            Iterator<String> it3 = thirdWordConfList.iterator();
		            while(it3.hasNext()){

		                String word = it3.next();
		                String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " " + splitNgram[4];
		                int freq = getFrequencyOfNgram3rdWord(testNgram, 4) * 5; 

		                if (freq > frequencyOfNgram3rd){

		                    String[] sentenceSplit = line.split(" ");
		                    String sentenceTest = "";

		                    for(int i = 0; i < sentenceSplit.length; i++){
		                        if(i == ngramCount + 2)
		                            sentenceTest += word + " ";
		                        else
		                            sentenceTest += sentenceSplit[i] + " ";
		                    }
		                    sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

			       			List<String> testWords = Arrays.asList(sentenceTest.trim().split("\\s+"));
	        				lm.scoreSentence(testWords);

		                    ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
		                    if(sug == null)
		                        sug = new ArrayList<String>();

		                    if(!sug.contains(word)){
		                        sug.add(word);
		                    }

		                    suggestions.put(new Integer(ngramCount+2), sug);
		                }
		            }

		            if(ngramCount == fivegrams.size() - 1){

		                //4TH WORD
		                int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram, 4) * 5;
		                Iterator<String> it4 = fourthWordConfList.iterator();

		                while(it4.hasNext()){              
		                    String word = it4.next();

		                    String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word + " " + splitNgram[4];
		                    int freq = getFrequencyOfNgram4thWord(testNgram,4) * 5; 

		                    if (freq > frequencyOfNgram4th){
	
		                    	String[] sentenceSplit = line.split(" ");
		                    	String sentenceTest = "";

		                    	for(int i = 0; i < sentenceSplit.length; i++){
			                        if(i == ngramCount + 3)
			                            sentenceTest += word + " ";
			                        else
			                            sentenceTest += sentenceSplit[i] + " ";
		                    	}
		                    	sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

				    			List<String> testWords = Arrays.asList(sentenceTest.trim().split("\\s+"));
	        					lm.scoreSentence(testWords);

		                    	ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
		                    	if(sug == null)
		                        	sug = new ArrayList<String>();

		                    	if(!sug.contains(word)){
		                        	sug.add(word);
		                    	}

		                    	suggestions.put(new Integer(ngramCount+3), sug);
		                	}
		            	}

		                //5TH WORD
		                int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram, 4) * 5;
		                Iterator<String> it5 = fifthWordConfList.iterator();

		                while(it5.hasNext()){        
		                    String word = it5.next();

		                    String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + word;
		                    int freq = getFrequencyOfNgram5thWord(testNgram, 4) * 5; 

		                    if (freq > frequencyOfNgram5th){
	
		                    	String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount + 4)
		                                sentenceTest += word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }
		    		            sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
		    		    	
				    			List<String> testWords = Arrays.asList(sentenceTest.trim().split("\\s+"));
	        					lm.scoreSentence(testWords);

		                    	ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
		                    	if(sug == null)
		                        	sug = new ArrayList<String>();

		                    	if(!sug.contains(word)){
		                       	 	sug.add(word);
	                    		}

		                    	suggestions.put(new Integer(ngramCount+4), sug);
		                	}
		            	}
		        	}

					ngramCount++;
				}

				millis = System.currentTimeMillis();
				System.out.println(suggestions);
				return suggestions;
			}
			s.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Same as runCorrectorBaseline4grams, but compares unweighted 3-gram frequencies.
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline3grams(String text){
		try{
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();

			while(s.hasNext()){
				long millis = System.currentTimeMillis();	

				String line = s.nextLine();
				String ngram;

				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();

				String[] split = line.split(" ");
				for(int i = 0; i < split.length-4; i++){
					String tmp = "";
					for(int j = i; j < 5+i && j < split.length; j++){
						tmp = tmp + split[j] + " ";
					}
					tmp = tmp.substring(0, tmp.length()-1);
	
					if(!fivegrams.contains(tmp)){
						fivegrams.add(tmp);
					}
				}

				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount = 0;

			    List<String> words = Arrays.asList(line.trim().split("\\s+"));
	            lm.scoreSentence(words);

				while (itfive.hasNext()){
					ngram = itfive.next(); 

			   		ArrayList<String> firstWordConfList = FirstWord(ngram);
		            ArrayList<String> secondWordConfList = SecondWord(ngram);
		            ArrayList<String> thirdWordConfList = ThirdWord(ngram);
		            ArrayList<String> fourthWordConfList = FourthWord(ngram);
		            ArrayList<String> fifthWordConfList = FifthWord(ngram);

		            String[] splitNgram = ngram.split(" ");

		            if(ngramCount == 0){

		                //1ST WORD
		                int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram, 3);
		                Iterator<String> it1 = firstWordConfList.iterator();

		                while(it1.hasNext()){

		                    String word = it1.next();
		                    String testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
		                    int freq = getFrequencyOfNgram1stWord(testNgram, 3); 

		                    if (freq > frequencyOfNgram1st){

		                        String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount)
		                                sentenceTest += word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }

		                        sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

			       			    List<String> testWords = Arrays.asList(sentenceTest.trim().split("\\s+"));
	            				lm.scoreSentence(testWords);

		                        ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
		                        if(sug == null)
		                            sug = new ArrayList<String>();

		                        if(!sug.contains(word)){
		                            sug.add(word);
		                        }
		                        
		                        suggestions.put(new Integer(ngramCount), sug);
		                    }
		                }

		                //2ND WORD
		                int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram, 3);
		                Iterator<String> it2 = secondWordConfList.iterator();

		                while(it2.hasNext()){

		                    String word = it2.next();
		                    String testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];                
		                    int freq = getFrequencyOfNgram2ndWord(testNgram, 3); 

		                    if (freq > frequencyOfNgram2nd){
		                        
		                        String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount + 1)
		                                sentenceTest = word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }
		                        sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

				       			List<String> testWords = Arrays.asList(sentenceTest.trim().split("\\s+"));
		        				lm.scoreSentence(testWords);

		                        ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
		                        if(sug == null)
		                            sug = new ArrayList<String>();
		                        
		                        if(!sug.contains(word)){
		                            sug.add(word);
		                        } 

		                        suggestions.put(new Integer(ngramCount+1), sug);
		                    }
		                }
		            }

		            //3RD WORD
		            int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram, 3);
		            Iterator<String> it3 = thirdWordConfList.iterator();
		            while(it3.hasNext()){

		                String word = it3.next();
		                String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " " + splitNgram[4];
		                int freq = getFrequencyOfNgram3rdWord(testNgram, 3); 

		                if (freq > frequencyOfNgram3rd){

		                    String[] sentenceSplit = line.split(" ");
		                    String sentenceTest = "";

		                    for(int i = 0; i < sentenceSplit.length; i++){
		                        if(i == ngramCount + 2)
		                            sentenceTest += word + " ";
		                        else
		                            sentenceTest += sentenceSplit[i] + " ";
		                    }
		                    sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

			       			List<String> testWords = Arrays.asList(sentenceTest.trim().split("\\s+"));
	        				lm.scoreSentence(testWords);

		                    ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
		                    if(sug == null)
		                        sug = new ArrayList<String>();

		                    if(!sug.contains(word)){
		                        sug.add(word);
		                    }

		                    suggestions.put(new Integer(ngramCount+2), sug);
		                }
		            }

		            if(ngramCount == fivegrams.size() - 1){

		                //4TH WORD
		                int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram, 3);
		                Iterator<String> it4 = fourthWordConfList.iterator();

		                while(it4.hasNext()){              
		                    String word = it4.next();

		                    String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word + " " + splitNgram[4];
		                    int freq = getFrequencyOfNgram4thWord(testNgram,3); 

		                    if (freq > frequencyOfNgram4th){
	
		                    	String[] sentenceSplit = line.split(" ");
		                    	String sentenceTest = "";

		                    	for(int i = 0; i < sentenceSplit.length; i++){
			                        if(i == ngramCount + 3)
			                            sentenceTest += word + " ";
			                        else
			                            sentenceTest += sentenceSplit[i] + " ";
		                    	}
		                    	sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

				    			List<String> testWords = Arrays.asList(sentenceTest.trim().split("\\s+"));
	        					lm.scoreSentence(testWords);

		                    	ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
		                    	if(sug == null)
		                        	sug = new ArrayList<String>();

		                    	if(!sug.contains(word)){
		                        	sug.add(word);
		                    	}

		                    	suggestions.put(new Integer(ngramCount+3), sug);
		                	}
		            	}

		                //5TH WORD
		                int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram, 3);
		                Iterator<String> it5 = fifthWordConfList.iterator();

		                while(it5.hasNext()){        
		                    String word = it5.next();

		                    String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + word;
		                    int freq = getFrequencyOfNgram5thWord(testNgram, 3); 

		                    if (freq > frequencyOfNgram5th){
	
		                    	String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount + 4)
		                                sentenceTest += word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }
		    		            sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
		    		    	
				    			List<String> testWords = Arrays.asList(sentenceTest.trim().split("\\s+"));
	        					lm.scoreSentence(testWords);

		                    	ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
		                    	if(sug == null)
		                        	sug = new ArrayList<String>();

		                    	if(!sug.contains(word)){
		                       	 	sug.add(word);
	                    		}

		                    	suggestions.put(new Integer(ngramCount+4), sug);
		                	}
		            	}
		        	}

					ngramCount++;
				}

				millis = System.currentTimeMillis();
				System.out.println(suggestions);
				return suggestions;
			}
			s.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
